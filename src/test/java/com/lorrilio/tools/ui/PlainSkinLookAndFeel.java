package com.lorrilio.tools.ui;

import javax.swing.plaf.metal.MetalLookAndFeel;

/** The skin that the tests pack into a skin JAR. */
public class PlainSkinLookAndFeel extends MetalLookAndFeel {
	public String getName() {
		return "Plain Skin";
	}
}
