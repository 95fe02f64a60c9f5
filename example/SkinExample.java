import com.lorrilio.tools.Settings;
import com.lorrilio.tools.ui.LNFManager;

import java.awt.Dimension;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Example of the toolkit's skin menu, run with the built JAR on the class path:
 * java -cp target/jarmaker.jar example/SkinExample.java
 * The chosen skin and the skins added in the Skin Manager are kept in SkinExample.dat.
 */
public class SkinExample {
	public static void main(String[] args) {
		final Settings settings = Settings.loadIgnoreException(new File("SkinExample.dat"));
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// Installs the skin chosen last time, if any.
				LNFManager lnfManager = new LNFManager(settings);
				JFrame frame = new JFrame("Skin Example");
				JMenuBar menuBar = new JMenuBar();
				JMenu skinMenu = new JMenu("Skin");
				menuBar.add(skinMenu);
				frame.setJMenuBar(menuBar);
				lnfManager.initMenu(frame, skinMenu);
				JLabel label = new JLabel("Pick a skin in the Skin menu.", SwingConstants.CENTER);
				// A new skin packs the frame again, so the label keeps its size.
				label.setPreferredSize(new Dimension(400, 250));
				frame.getContentPane().add(label);
				frame.pack();
				frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				frame.setLocationRelativeTo(null);
				frame.setVisible(true);
			}
		});
	}
}
