/*
 * Relays hide and show events of a component to the owning JARMaker's matching methods; resize and
 * move events keep ComponentAdapter's empty defaults.
 */
package com.lorrilio.tools;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class JARMakerComponentListener extends ComponentAdapter {
    private final JARMaker owner;
    
    JARMakerComponentListener(JARMaker owner) {
        this.owner = owner;
    }
    
    public void componentHidden(ComponentEvent e) {
        owner.componentHidden(e);
    }
    
    public void componentShown(ComponentEvent e) {
        owner.componentShown(e);
    }
}
