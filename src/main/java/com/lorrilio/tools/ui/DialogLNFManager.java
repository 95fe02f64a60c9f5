/*
 * Manages an ordered list of look-and-feel skin entries in a Swing dialog. It also offers a
 * three-page wizard that adds an entry from a JAR file and a modal properties dialog that edits
 * one entry. Callers load entries with setLNF and read the edited order back with getLNF, and the
 * list's DefaultListModel is the only store between those calls. Every button, and every mouse
 * click on the list, goes through FormListener into one private actionPerformed or mouseClicked,
 * which branches on the event source. initComponents must run before UIUtil.initDialog in the
 * constructors, because it creates the two child dialogs that initDialog is given.
 */
package com.lorrilio.tools.ui;

import com.lorrilio.tools.FileUtil;
import com.lorrilio.tools.Info;
import com.lorrilio.tools.TFileFilter;
import com.lorrilio.tools.UIUtil;

import java.io.File;
import java.io.IOException;
import java.util.jar.JarFile;

import javax.swing.DefaultListModel;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * A skin manager dialog that can be owned by either a Frame or a Dialog; apart from the owner
 * type, the two constructors are the same.
 */
public class DialogLNFManager extends javax.swing.JDialog {

	/**
	 * One chooser for both browse buttons, the wizard's and the properties dialog's. It allows
	 * files only and filters on JAR archives, and its selected file is read back right after a
	 * successful showFileDialog.
	 */
	private JFileChooser skinChooser;

	/**
	 * Components are built first because initDialog is then applied to dlgNewWizard and
	 * dlgSkinProperties, which are only assigned inside initComponents; swapping the order would
	 * pass null fields.
	 */
	public DialogLNFManager(java.awt.Frame parent, boolean modal) {
		super(parent, modal);
		initComponents();
		UIUtil.initDialog(this);
		UIUtil.initDialog(this.dlgNewWizard);
		UIUtil.initDialog(this.dlgSkinProperties);
		skinChooser = FileUtil.getFileChooser(JFileChooser.FILES_ONLY, true,
				new TFileFilter("JAR", "Skin Archive"));
	}

	/**
	 * Same setup as the Frame constructor, for opening the manager from another dialog; keep both
	 * bodies in step when changing either one.
	 */
	public DialogLNFManager(java.awt.Dialog parent, boolean modal) {
		super(parent, modal);
		initComponents();
		UIUtil.initDialog(this);
		UIUtil.initDialog(this.dlgNewWizard);
		UIUtil.initDialog(this.dlgSkinProperties);
		skinChooser = FileUtil.getFileChooser(JFileChooser.FILES_ONLY, true,
				new TFileFilter("JAR", "Skin Archive"));
	}

	/**
	 * Opens the manager on the event dispatch thread, owned by a throwaway frame that is never
	 * shown. The frame is disposed once the modal dialog closes, so the program then ends.
	 */
	public static void main(String args[]) {
		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {
				javax.swing.JFrame owner = new javax.swing.JFrame();
				new DialogLNFManager(owner, true).setVisible(true);
				owner.dispose();
			}
		});
	}

	/**
	 * Returns the entries in their current on-screen order, so Move Up and Move Down edits show up
	 * as array order. The array is new on each call, but its elements are the objects the list
	 * holds, so changes saved through Properties are visible in them; an empty list gives a
	 * zero-length array.
	 */
	public LNF[] getLNF() {
		// The cast holds because lstLNF is created with a DefaultListModel, and the only other
		// model this class ever sets is also a DefaultListModel.
		DefaultListModel model = (DefaultListModel) lstLNF.getModel();
		LNF[] lnf = new LNF[model.getSize()];
		for (int i = 0; i < lnf.length; i++) {
			lnf[i] = (LNF) model.getElementAt(i);
		}
		return lnf;
	}

	/**
	 * Replaces the whole list with the given entries in array order. The array must not be null
	 * since its length is read, and elements are added as given with no check for null or
	 * duplicate entries.
	 */
	public void setLNF(LNF[] lnf) {
		DefaultListModel model = (DefaultListModel) lstLNF.getModel();
		model.removeAllElements();
		for (int i = 0; i < lnf.length; i++) {
			model.addElement(lnf[i]);
		}
	}

	/**
	 * Builds the manager window and two child dialogs: dlgNewWizard, holding three CardLayout
	 * pages named step1, step2 and step3, and the modal dlgSkinProperties. Every interactive
	 * component gets the one shared FormListener. Layouts use the org.jdesktop.layout GroupLayout,
	 * and linkSize calls give button groups a common width and tie browse buttons to the height of
	 * their text field.
	 */
	private void initComponents() {
		// Both child dialogs are owned by this dialog, so they stay over it and are disposed along
		// with it.
		dlgNewWizard = new javax.swing.JDialog(this);
		jPanel1 = new javax.swing.JPanel();
		txtSkinLocation = new javax.swing.JTextField();
		btnBrowseSkin = new javax.swing.JButton();
		btnNext1 = new javax.swing.JButton();
		btnCancel1 = new javax.swing.JButton();
		jLabel1 = new javax.swing.JLabel();
		// Bold label font; the labels on pages two and three copy it through getFont so all pages
		// look alike.
		jLabel1.setFont(jLabel1.getFont().deriveFont(java.awt.Font.BOLD));
		jLabel2 = new javax.swing.JLabel();
		// Hint text is one point smaller than the default font; the hints on pages two and three
		// reuse this font.
		jLabel2.setFont(jLabel2.getFont().deriveFont(java.awt.Font.PLAIN,
				jLabel2.getFont().getSize() - 1));
		// Kept local and given no listener: page one has no earlier step, so this button only
		// fills the Back slot to line the button row up with the other pages.
		javax.swing.JButton btnBack1 = new javax.swing.JButton();
		jPanel2 = new javax.swing.JPanel();
		cmbSkinClassName = new javax.swing.JComboBox<String>();
		btnNext2 = new javax.swing.JButton();
		btnCancel2 = new javax.swing.JButton();
		javax.swing.JLabel jLabel3 = new javax.swing.JLabel();
		javax.swing.JLabel jLabel4 = new javax.swing.JLabel();
		btnBack2 = new javax.swing.JButton();
		jPanel3 = new javax.swing.JPanel();
		txtSkinName = new javax.swing.JTextField();
		btnFinish = new javax.swing.JButton();
		javax.swing.JLabel jLabel5 = new javax.swing.JLabel();
		javax.swing.JLabel jLabel6 = new javax.swing.JLabel();
		btnBack3 = new javax.swing.JButton();
		btnCancel3 = new javax.swing.JButton();
		dlgSkinProperties = new javax.swing.JDialog(this);
		txtPropSkinName = new javax.swing.JTextField();
		txtPropSkinClassName = new javax.swing.JTextField();
		txtPropSkinLocation = new javax.swing.JTextField();
		btnPropBrowseSkinLocation = new javax.swing.JButton();
		btnPropOK = new javax.swing.JButton();
		btnPropCancel = new javax.swing.JButton();
		javax.swing.JLabel jLabel7 = new javax.swing.JLabel();
		javax.swing.JLabel jLabel8 = new javax.swing.JLabel();
		javax.swing.JLabel jLabel9 = new javax.swing.JLabel();
		javax.swing.JScrollPane scrollLNF = new javax.swing.JScrollPane();
		// The list is created with a DefaultListModel, which the casts in getLNF, setLNF and the
		// action handlers rely on; it holds the LNF entries the manager edits.
		lstLNF = new javax.swing.JList<LNF>(new DefaultListModel());
		btnNew = new javax.swing.JButton();
		btnProperties = new javax.swing.JButton();
		btnRemove = new javax.swing.JButton();
		btnMoveUp = new javax.swing.JButton();
		btnMoveDown = new javax.swing.JButton();
		btnClose = new javax.swing.JButton();
		javax.swing.JLabel jLabel10 = new javax.swing.JLabel();
		jLabel10.setFont(jLabel10.getFont().deriveFont(java.awt.Font.PLAIN,
				jLabel10.getFont().getSize() - 1));

		// One listener instance serves every button and the list's mouse events, passing each on
		// to this class's own actionPerformed or mouseClicked.
		FormListener formListener = new FormListener();

		// CardLayout lets the wizard switch pages by the names given when each panel is added
		// below.
		dlgNewWizard.getContentPane().setLayout(new java.awt.CardLayout());

		dlgNewWizard.setTitle("New Skin");

		btnBrowseSkin.setText("...");
		btnBrowseSkin.setMargin(new java.awt.Insets(2, 5, 2, 5));
		btnBrowseSkin.addActionListener(formListener);

		btnNext1.setMnemonic('N');
		btnNext1.setText("Next");
		btnNext1.addActionListener(formListener);

		btnCancel1.setMnemonic('C');
		btnCancel1.setText("Cancel");
		btnCancel1.addActionListener(formListener);

		jLabel1.setText("Skin Location :");

		jLabel2.setText("# skin file location, e.g: c:/skins/substance.jar");

		btnBack1.setMnemonic('B');
		btnBack1.setText("Back");
		// Disabled because page one is the first step of the wizard.
		btnBack1.setEnabled(false);

		org.jdesktop.layout.GroupLayout jPanel1Layout = new org.jdesktop.layout.GroupLayout(
				jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		jPanel1Layout
				.setHorizontalGroup(jPanel1Layout
						.createParallelGroup(
								org.jdesktop.layout.GroupLayout.LEADING)
						.add(
								jPanel1Layout
										.createSequentialGroup()
										.addContainerGap()
										.add(
												jPanel1Layout
														.createParallelGroup(
																org.jdesktop.layout.GroupLayout.LEADING)
														.add(
																jPanel1Layout
																		.createSequentialGroup()
																		.add(
																				jLabel1)
																		.addPreferredGap(
																				org.jdesktop.layout.LayoutStyle.RELATED)
																		.add(
																				txtSkinLocation,
																				org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
																				272,
																				Short.MAX_VALUE)
																		.addPreferredGap(
																				org.jdesktop.layout.LayoutStyle.RELATED)
																		.add(
																				btnBrowseSkin))
														.add(jLabel2)
														.add(
																org.jdesktop.layout.GroupLayout.TRAILING,
																jPanel1Layout
																		.createSequentialGroup()
																		.add(
																				btnBack1)
																		.addPreferredGap(
																				org.jdesktop.layout.LayoutStyle.RELATED)
																		.add(
																				btnNext1)
																		.addPreferredGap(
																				org.jdesktop.layout.LayoutStyle.RELATED)
																		.add(
																				btnCancel1)))
										.addContainerGap()));
		// Back, Next and Cancel share one width so the row looks even; pages two and three link
		// theirs the same way.
		jPanel1Layout.linkSize(new java.awt.Component[] { btnCancel1,
				btnNext1, btnBack1 }, org.jdesktop.layout.GroupLayout.HORIZONTAL);

		jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(
				org.jdesktop.layout.GroupLayout.LEADING).add(
				jPanel1Layout
						.createSequentialGroup()
						.addContainerGap()
						.add(
								jPanel1Layout
										.createParallelGroup(
												org.jdesktop.layout.GroupLayout.BASELINE)
										.add(jLabel1)
										.add(
												txtSkinLocation,
												org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
												org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
												org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
										.add(
												btnBrowseSkin,
												org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
												14,
												org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(
								org.jdesktop.layout.LayoutStyle.RELATED)
						.add(jLabel2)
						.addPreferredGap(
								org.jdesktop.layout.LayoutStyle.RELATED, 10,
								Short.MAX_VALUE)
						.add(
								jPanel1Layout
										.createParallelGroup(
												org.jdesktop.layout.GroupLayout.BASELINE)
										.add(btnNext1).add(btnCancel1).add(
												btnBack1)).addContainerGap()));
		// Links the narrow-margin browse button to the text field's height so both sit level on
		// the baseline row.
		jPanel1Layout.linkSize(new java.awt.Component[] { btnBrowseSkin,
				txtSkinLocation }, org.jdesktop.layout.GroupLayout.VERTICAL);

		// The name step1 is what actionPerformed shows for New and for Back on page two.
		dlgNewWizard.getContentPane().add(jPanel1, "step1");

		// Editable so a class name can be typed when scanning the JAR finds none or not the wanted
		// one.
		cmbSkinClassName.setEditable(true);

		btnNext2.setMnemonic('N');
		btnNext2.setText("Next");
		btnNext2.addActionListener(formListener);

		btnCancel2.setMnemonic('C');
		btnCancel2.setText("Cancel");
		btnCancel2.addActionListener(formListener);

		// Copies page one's bold font so labels match across pages.
		jLabel3.setFont(jLabel1.getFont());
		jLabel3.setText("Skin Class Name :");

		jLabel4.setFont(jLabel2.getFont());
		jLabel4.setText("# the skin class name, e.g: org.jvnet.substance.SubstanceLookAndFeel");

		btnBack2.setMnemonic('B');
		btnBack2.setText("Back");
		btnBack2.addActionListener(formListener);

		org.jdesktop.layout.GroupLayout jPanel2Layout = new org.jdesktop.layout.GroupLayout(
				jPanel2);
		jPanel2.setLayout(jPanel2Layout);
		jPanel2Layout
				.setHorizontalGroup(jPanel2Layout
						.createParallelGroup(
								org.jdesktop.layout.GroupLayout.LEADING)
						.add(
								jPanel2Layout
										.createSequentialGroup()
										.addContainerGap()
										.add(
												jPanel2Layout
														.createParallelGroup(
																org.jdesktop.layout.GroupLayout.LEADING)
														.add(
																jPanel2Layout
																		.createSequentialGroup()
																		.add(
																				jLabel3)
																		.addPreferredGap(
																				org.jdesktop.layout.LayoutStyle.RELATED)
																		.add(
																				cmbSkinClassName,
																				0,
																				290,
																				Short.MAX_VALUE))
														.add(jLabel4)
														.add(
																org.jdesktop.layout.GroupLayout.TRAILING,
																jPanel2Layout
																		.createSequentialGroup()
																		.add(
																				btnBack2)
																		.addPreferredGap(
																				org.jdesktop.layout.LayoutStyle.RELATED)
																		.add(
																				btnNext2)
																		.addPreferredGap(
																				org.jdesktop.layout.LayoutStyle.RELATED)
																		.add(
																				btnCancel2)))
										.addContainerGap()));
		jPanel2Layout.linkSize(new java.awt.Component[] { btnBack2, btnCancel2,
				btnNext2 }, org.jdesktop.layout.GroupLayout.HORIZONTAL);

		jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(
				org.jdesktop.layout.GroupLayout.LEADING).add(
				jPanel2Layout
						.createSequentialGroup()
						.addContainerGap()
						.add(
								jPanel2Layout
										.createParallelGroup(
												org.jdesktop.layout.GroupLayout.BASELINE)
										.add(jLabel3)
										.add(
												cmbSkinClassName,
												org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
												org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
												org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(
								org.jdesktop.layout.LayoutStyle.RELATED)
						.add(jLabel4)
						.addPreferredGap(
								org.jdesktop.layout.LayoutStyle.RELATED, 7,
								Short.MAX_VALUE)
						.add(
								jPanel2Layout
										.createParallelGroup(
												org.jdesktop.layout.GroupLayout.BASELINE)
										.add(btnNext2).add(btnCancel2).add(
												btnBack2)).addContainerGap()));

		// The name step2 is shown after a valid JAR on page one and for Back on page three.
		dlgNewWizard.getContentPane().add(jPanel2, "step2");

		btnFinish.setMnemonic('F');
		btnFinish.setText("Finish");
		btnFinish.addActionListener(formListener);

		jLabel5.setFont(jLabel1.getFont());
		jLabel5.setText("Skin Name :");

		jLabel6.setFont(jLabel2.getFont());
		jLabel6.setText("# skin name, e.g: Substance Skin");

		btnBack3.setMnemonic('B');
		btnBack3.setText("Back");
		btnBack3.addActionListener(formListener);

		btnCancel3.setMnemonic('C');
		btnCancel3.setText("Cancel");
		btnCancel3.addActionListener(formListener);

		org.jdesktop.layout.GroupLayout jPanel3Layout = new org.jdesktop.layout.GroupLayout(
				jPanel3);
		jPanel3.setLayout(jPanel3Layout);
		jPanel3Layout
				.setHorizontalGroup(jPanel3Layout
						.createParallelGroup(
								org.jdesktop.layout.GroupLayout.LEADING)
						.add(
								jPanel3Layout
										.createSequentialGroup()
										.addContainerGap()
										.add(
												jPanel3Layout
														.createParallelGroup(
																org.jdesktop.layout.GroupLayout.LEADING)
														.add(jLabel6)
														.add(
																org.jdesktop.layout.GroupLayout.TRAILING,
																jPanel3Layout
																		.createSequentialGroup()
																		.add(
																				jLabel5)
																		.addPreferredGap(
																				org.jdesktop.layout.LayoutStyle.RELATED)
																		.add(
																				txtSkinName,
																				org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
																				318,
																				Short.MAX_VALUE))
														.add(
																org.jdesktop.layout.GroupLayout.TRAILING,
																jPanel3Layout
																		.createSequentialGroup()
																		.add(
																				btnBack3)
																		.addPreferredGap(
																				org.jdesktop.layout.LayoutStyle.RELATED)
																		.add(
																				btnFinish)
																		.addPreferredGap(
																				org.jdesktop.layout.LayoutStyle.RELATED)
																		.add(
																				btnCancel3)))
										.addContainerGap()));
		jPanel3Layout.linkSize(new java.awt.Component[] { btnBack3, btnCancel3,
				btnFinish }, org.jdesktop.layout.GroupLayout.HORIZONTAL);

		jPanel3Layout.setVerticalGroup(jPanel3Layout.createParallelGroup(
				org.jdesktop.layout.GroupLayout.LEADING).add(
				jPanel3Layout
						.createSequentialGroup()
						.addContainerGap()
						.add(
								jPanel3Layout
										.createParallelGroup(
												org.jdesktop.layout.GroupLayout.BASELINE)
										.add(jLabel5)
										.add(
												txtSkinName,
												org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
												org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
												org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(
								org.jdesktop.layout.LayoutStyle.RELATED)
						.add(jLabel6)
						.addPreferredGap(
								org.jdesktop.layout.LayoutStyle.RELATED, 10,
								Short.MAX_VALUE)
						.add(
								jPanel3Layout
										.createParallelGroup(
												org.jdesktop.layout.GroupLayout.BASELINE)
										.add(btnBack3).add(btnFinish).add(
												btnCancel3)).addContainerGap()));

		// The name step3 is shown once page two has a non-empty class name.
		dlgNewWizard.getContentPane().add(jPanel3, "step3");

		// Closing the properties window from its frame disposes it just as Cancel does; because it
		// is modal, the Properties handler's setVisible call blocks until then.
		dlgSkinProperties
				.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		dlgSkinProperties.setModal(true);

		btnPropBrowseSkinLocation.setText("...");
		btnPropBrowseSkinLocation.setMargin(new java.awt.Insets(2, 5, 2, 5));
		btnPropBrowseSkinLocation.addActionListener(formListener);

		btnPropOK.setMnemonic('O');
		btnPropOK.setText("OK");
		btnPropOK.addActionListener(formListener);

		btnPropCancel.setMnemonic('C');
		btnPropCancel.setText("Cancel");
		btnPropCancel.addActionListener(formListener);

		jLabel7.setText("Skin Location :");

		jLabel8.setText("Skin Class Name :");

		jLabel9.setText("Skin Name :");

		org.jdesktop.layout.GroupLayout dlgSkinPropertiesLayout = new org.jdesktop.layout.GroupLayout(
				dlgSkinProperties.getContentPane());
		dlgSkinProperties.getContentPane().setLayout(dlgSkinPropertiesLayout);
		dlgSkinPropertiesLayout
				.setHorizontalGroup(dlgSkinPropertiesLayout
						.createParallelGroup(
								org.jdesktop.layout.GroupLayout.LEADING)
						.add(
								dlgSkinPropertiesLayout
										.createSequentialGroup()
										.addContainerGap()
										.add(
												dlgSkinPropertiesLayout
														.createParallelGroup(
																org.jdesktop.layout.GroupLayout.LEADING)
														.add(
																dlgSkinPropertiesLayout
																		.createSequentialGroup()
																		.add(
																				jLabel9)
																		.add(
																				15,
																				15,
																				15)
																		.add(
																				txtPropSkinName,
																				org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
																				292,
																				Short.MAX_VALUE))
														.add(
																dlgSkinPropertiesLayout
																		.createSequentialGroup()
																		.add(
																				jLabel8)
																		.add(
																				15,
																				15,
																				15)
																		.add(
																				txtPropSkinClassName,
																				org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
																				292,
																				Short.MAX_VALUE))
														.add(
																dlgSkinPropertiesLayout
																		.createSequentialGroup()
																		.add(
																				jLabel7)
																		.add(
																				15,
																				15,
																				15)
																		.add(
																				txtPropSkinLocation,
																				org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
																				259,
																				Short.MAX_VALUE)
																		.addPreferredGap(
																				org.jdesktop.layout.LayoutStyle.RELATED)
																		.add(
																				btnPropBrowseSkinLocation))
														.add(
																org.jdesktop.layout.GroupLayout.TRAILING,
																dlgSkinPropertiesLayout
																		.createSequentialGroup()
																		.add(
																				btnPropOK)
																		.addPreferredGap(
																				org.jdesktop.layout.LayoutStyle.RELATED)
																		.add(
																				btnPropCancel)))
										.addContainerGap()));
		dlgSkinPropertiesLayout.linkSize(new java.awt.Component[] {
				btnPropCancel, btnPropOK },
				org.jdesktop.layout.GroupLayout.HORIZONTAL);

		// Equal label widths make the three text fields start at the same x position.
		dlgSkinPropertiesLayout.linkSize(new java.awt.Component[] { jLabel7,
				jLabel8, jLabel9 }, org.jdesktop.layout.GroupLayout.HORIZONTAL);

		dlgSkinPropertiesLayout.setVerticalGroup(dlgSkinPropertiesLayout
				.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(
						dlgSkinPropertiesLayout
								.createSequentialGroup()
								.addContainerGap()
								.add(
										dlgSkinPropertiesLayout
												.createParallelGroup(
														org.jdesktop.layout.GroupLayout.BASELINE)
												.add(jLabel9)
												.add(
														txtPropSkinName,
														org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
														org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
														org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(
										org.jdesktop.layout.LayoutStyle.RELATED)
								.add(
										dlgSkinPropertiesLayout
												.createParallelGroup(
														org.jdesktop.layout.GroupLayout.BASELINE)
												.add(jLabel8)
												.add(
														txtPropSkinClassName,
														org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
														org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
														org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(
										org.jdesktop.layout.LayoutStyle.RELATED)
								.add(
										dlgSkinPropertiesLayout
												.createParallelGroup(
														org.jdesktop.layout.GroupLayout.BASELINE)
												.add(jLabel7)
												.add(
														txtPropSkinLocation,
														org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
														org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
														org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
												.add(
														btnPropBrowseSkinLocation,
														org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
														13,
														org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(
										org.jdesktop.layout.LayoutStyle.RELATED)
								.add(
										dlgSkinPropertiesLayout
												.createParallelGroup(
														org.jdesktop.layout.GroupLayout.BASELINE)
												.add(btnPropCancel).add(
														btnPropOK))
								.addContainerGap(
										org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)));
		// Ties the browse button's height to the location field so the row stays level.
		dlgSkinPropertiesLayout.linkSize(new java.awt.Component[] {
				btnPropBrowseSkinLocation, txtPropSkinLocation },
				org.jdesktop.layout.GroupLayout.VERTICAL);

		// Closing the manager from its frame disposes it, just as Close does.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Skin Manager");

		// Single selection means getSelectedIndex and getSelectedValue always name the one entry
		// that Properties, Remove and the move buttons act on.
		lstLNF.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		// Mouse clicks on the list reach mouseClicked, where a double click opens Properties.
		lstLNF.addMouseListener(formListener);
		scrollLNF.setViewportView(lstLNF);

		btnNew.setMnemonic('N');
		btnNew.setText("New Skin...");
		btnNew.addActionListener(formListener);

		btnProperties.setMnemonic('P');
		btnProperties.setText("Properties");
		btnProperties.addActionListener(formListener);

		btnRemove.setMnemonic('R');
		btnRemove.setText("Remove");
		btnRemove.addActionListener(formListener);

		btnMoveUp.setMnemonic('U');
		btnMoveUp.setText("Move Up");
		btnMoveUp.addActionListener(formListener);

		btnMoveDown.setMnemonic('D');
		btnMoveDown.setText("Move Down");
		btnMoveDown.addActionListener(formListener);

		btnClose.setMnemonic('C');
		btnClose.setText("Close");
		btnClose.addActionListener(formListener);

		jLabel10.setText("Download more skins at http://www.javootoo.com/");

		org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(
				getContentPane());
		getContentPane().setLayout(layout);
		layout
				.setHorizontalGroup(layout
						.createParallelGroup(
								org.jdesktop.layout.GroupLayout.LEADING)
						.add(
								layout
										.createSequentialGroup()
										.addContainerGap()
										.add(
												layout
														.createParallelGroup(
																org.jdesktop.layout.GroupLayout.LEADING,
																false)
														.add(
																layout
																		.createSequentialGroup()
																		.add(
																				scrollLNF,
																				org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
																				254,
																				org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				org.jdesktop.layout.LayoutStyle.RELATED)
																		.add(
																				layout
																						.createParallelGroup(
																								org.jdesktop.layout.GroupLayout.LEADING)
																						.add(
																								btnProperties)
																						.add(
																								btnMoveDown)
																						.add(
																								btnMoveUp)
																						.add(
																								btnRemove)
																						.add(
																								btnNew)))
														.add(
																org.jdesktop.layout.GroupLayout.TRAILING,
																layout
																		.createSequentialGroup()
																		.add(
																				jLabel10)
																		.addPreferredGap(
																				org.jdesktop.layout.LayoutStyle.RELATED,
																				org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
																				Short.MAX_VALUE)
																		.add(
																				btnClose)))
										.addContainerGap()));
		// All six action buttons share a width so the side column lines up.
		layout.linkSize(new java.awt.Component[] { btnClose, btnMoveDown,
				btnMoveUp, btnNew, btnProperties, btnRemove },
				org.jdesktop.layout.GroupLayout.HORIZONTAL);

		layout
				.setVerticalGroup(layout
						.createParallelGroup(
								org.jdesktop.layout.GroupLayout.LEADING)
						.add(
								layout
										.createSequentialGroup()
										.addContainerGap()
										.add(
												layout
														.createParallelGroup(
																org.jdesktop.layout.GroupLayout.LEADING)
														.add(
																scrollLNF,
																org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
																224,
																org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
														.add(
																layout
																		.createSequentialGroup()
																		.add(
																				btnNew)
																		.addPreferredGap(
																				org.jdesktop.layout.LayoutStyle.RELATED)
																		.add(
																				btnProperties)
																		.addPreferredGap(
																				org.jdesktop.layout.LayoutStyle.RELATED)
																		.add(
																				btnRemove)
																		.add(
																				20,
																				20,
																				20)
																		.add(
																				btnMoveUp)
																		.addPreferredGap(
																				org.jdesktop.layout.LayoutStyle.RELATED)
																		.add(
																				btnMoveDown)))
										.addPreferredGap(
												org.jdesktop.layout.LayoutStyle.RELATED)
										.add(
												layout
														.createParallelGroup(
																org.jdesktop.layout.GroupLayout.LEADING)
														.add(btnClose).add(
																jLabel10))
										.addContainerGap(
												org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)));

		// pack sizes the window from the preferred sizes set above, such as the 254 by 224 list.
		pack();
	}

	/**
	 * Forwards events only from components it knows by reference and ignores any other source.
	 * Each matched action goes to the one outer actionPerformed, which compares the source again
	 * to choose a branch.
	 */
	private class FormListener implements
			java.awt.event.ActionListener, java.awt.event.MouseListener {

		public void actionPerformed(java.awt.event.ActionEvent evt) {
			if (evt.getSource() == btnBrowseSkin) {
				DialogLNFManager.this.actionPerformed(evt);
			} else if (evt.getSource() == btnNext1) {
				DialogLNFManager.this.actionPerformed(evt);
			} else if (evt.getSource() == btnCancel1) {
				DialogLNFManager.this.actionPerformed(evt);
			} else if (evt.getSource() == btnNext2) {
				DialogLNFManager.this.actionPerformed(evt);
			} else if (evt.getSource() == btnCancel2) {
				DialogLNFManager.this.actionPerformed(evt);
			} else if (evt.getSource() == btnBack2) {
				DialogLNFManager.this.actionPerformed(evt);
			} else if (evt.getSource() == btnFinish) {
				DialogLNFManager.this.actionPerformed(evt);
			} else if (evt.getSource() == btnBack3) {
				DialogLNFManager.this.actionPerformed(evt);
			} else if (evt.getSource() == btnCancel3) {
				DialogLNFManager.this.actionPerformed(evt);
			} else if (evt.getSource() == btnPropBrowseSkinLocation) {
				DialogLNFManager.this.actionPerformed(evt);
			} else if (evt.getSource() == btnPropOK) {
				DialogLNFManager.this.actionPerformed(evt);
			} else if (evt.getSource() == btnPropCancel) {
				DialogLNFManager.this.actionPerformed(evt);
			} else if (evt.getSource() == btnNew) {
				DialogLNFManager.this.actionPerformed(evt);
			} else if (evt.getSource() == btnProperties) {
				DialogLNFManager.this.actionPerformed(evt);
			} else if (evt.getSource() == btnRemove) {
				DialogLNFManager.this.actionPerformed(evt);
			} else if (evt.getSource() == btnMoveUp) {
				DialogLNFManager.this.actionPerformed(evt);
			} else if (evt.getSource() == btnMoveDown) {
				DialogLNFManager.this.actionPerformed(evt);
			} else if (evt.getSource() == btnClose) {
				DialogLNFManager.this.actionPerformed(evt);
			}
		}

		/**
		 * Only clicks on the list are forwarded; the other mouse callbacks are left empty.
		 */
		public void mouseClicked(java.awt.event.MouseEvent evt) {
			if (evt.getSource() == lstLNF) {
				DialogLNFManager.this.mouseClicked(evt);
			}
		}

		public void mouseEntered(java.awt.event.MouseEvent evt) {
		}

		public void mouseExited(java.awt.event.MouseEvent evt) {
		}

		public void mousePressed(java.awt.event.MouseEvent evt) {
		}

		public void mouseReleased(java.awt.event.MouseEvent evt) {
		}
	}

	/**
	 * A double click calls doClick(0) on Properties, so it takes the same path as pressing that
	 * button, including the early return when nothing is selected; a press time of zero skips the
	 * pressed-look delay.
	 */
	private void mouseClicked(java.awt.event.MouseEvent evt) {
		Object src = evt.getSource();
		if ((src == lstLNF) && (evt.getClickCount() == 2))
			this.btnProperties.doClick(0);
	}

	/**
	 * Handles every button by comparing the event source with each field. New and Properties open
	 * a child dialog, while Remove and the move buttons edit the list model in place. The wizard
	 * buttons switch CardLayout pages and check input at each Next. Finish, OK and the Cancel
	 * buttons close their dialog. Each failed check shows a warning, moves focus to the field at
	 * fault and returns without changing page.
	 */
	private void actionPerformed(java.awt.event.ActionEvent evt) {
		Object src = evt.getSource();
		if (src == btnNew) {
			// Only the location is cleared here. The class-name combo is refilled by the first
			// Next and the name field is cleared by the second, so values from an earlier wizard
			// run are reset as the user moves forward.
			txtSkinLocation.setText("");
			((java.awt.CardLayout) dlgNewWizard.getContentPane().getLayout())
					.show(dlgNewWizard.getContentPane(), "step1");
			dlgNewWizard.setVisible(true);
		} else if (src == btnProperties) {
			// With nothing selected there is nothing to edit, so the dialog is not opened.
			LNF lnf = lstLNF.getSelectedValue();
			if (lnf == null)
				return;
			this.txtPropSkinName.setText(lnf.getName());
			this.txtPropSkinClassName.setText(lnf.getClassName());
			// getPath is given FileUtil.USER_DIRECTORY, the same base that OK later passes to
			// setAbsolutePath, so a location saved unchanged goes through both calls with one
			// base.
			this.txtPropSkinLocation.setText(lnf
					.getPath(FileUtil.USER_DIRECTORY));
			this.dlgSkinProperties.setTitle(lnf.getName() + " Properties");
			// Blocks here until OK or Cancel disposes the modal properties dialog.
			dlgSkinProperties.setVisible(true);
		} else if (src == btnRemove) {
			DefaultListModel model = (DefaultListModel) lstLNF.getModel();
			int index = lstLNF.getSelectedIndex();
			if (index == -1)
				return;
			// Only a NO_OPTION answer stops the removal; the entry is named in the message through
			// string concatenation, which uses its toString.
			if (Info.showConfirm(this, "Are you sure you want to remove "
					+ lstLNF.getSelectedValue() + "?", JOptionPane.YES_NO_OPTION) == JOptionPane.NO_OPTION)
				return;
			model.remove(index);
			// An emptied list has nothing left to select.
			if (model.getSize() == 0)
				return;
			// Keeps the selection at the same position, or on the new last entry when the last one
			// was removed: with three entries and index 2 removed, the size becomes 2, so 2 > 1
			// and the index drops to 1.
			if (index > (model.getSize() - 1))
				index--;
			lstLNF.setSelectedIndex(index);
		} else if (src == btnMoveUp) {
			DefaultListModel model = (DefaultListModel) lstLNF.getModel();
			int index = lstLNF.getSelectedIndex();
			// Nothing to do with no selection or when the entry is already at the top.
			if ((index == -1) || (index == 0))
				return;
			// remove returns the element, which is put back one slot earlier: in A, B, C with C at
			// index 2 selected, C is removed and inserted at 1, giving A, C, B, and the selection
			// follows it to 1.
			model.insertElementAt(model.remove(index), index - 1);
			lstLNF.setSelectedIndex(index - 1);
		} else if (src == btnMoveDown) {
			DefaultListModel model = (DefaultListModel) lstLNF.getModel();
			int index = lstLNF.getSelectedIndex();
			// The last entry cannot move further down, and a missing selection leaves nothing to
			// move.
			if ((index == -1) || (index == (model.getSize() - 1)))
				return;
			// Same swap in the other direction: selecting index 0 in A, B, C gives B, A, C with
			// the selection on 1.
			model.insertElementAt(model.remove(index), index + 1);
			lstLNF.setSelectedIndex(index + 1);
		} else if (src == btnClose) {
			dispose();
		} else if (src == btnNext1) {
			// Resets the editable combo's current value before its items are removed, so a class
			// name from an earlier file does not carry over.
			this.cmbSkinClassName.setSelectedItem(null);
			this.cmbSkinClassName.removeAllItems();
			// Trimmed so that a blank or space-only location counts as empty.
			String skinLocation = txtSkinLocation.getText().trim();
			if (skinLocation.length() == 0) {
				Info.showWarning(dlgNewWizard, "Please specify Skin File Location.");
				txtSkinLocation.requestFocus();
				return;
			}
			// A relative path resolves against the process working directory, which is the path
			// the warning shows through getAbsolutePath.
			File f = new File(skinLocation);
			if (!f.exists()) {
				Info.showWarning(dlgNewWizard,
						"Skin File :\n" + f.getAbsolutePath() + "\n"
								+ "can not be found.");
				txtSkinLocation.requestFocus();
				return;
			}
			// opening the file as a jar validates the skin archive
			JarFile jf = null;
			try {
				// JarFile throws an IOException for anything it cannot open as a JAR archive,
				// which is how a wrong file type is caught here.
				jf = new JarFile(f);
			} catch (IOException ex) {
				Info.showWarning(dlgNewWizard,
						f.getAbsolutePath() + "\n" + "is not a valid Skin File.");
				txtSkinLocation.requestFocus();
				return;
			}
			try {
				// The archive was opened only to check it, so it is closed at once; a failure to
				// close does not affect the wizard and is ignored.
				jf.close();
			} catch (IOException ex) {
			}
			try {
				// Candidate class names found in the archive become the combo's items. Any failure
				// while reading them is ignored and keeps whatever items were added before it.
				String[] className = LNF.getLNFClassName(f);
				for (int i = 0; i < className.length; i++) {
					this.cmbSkinClassName.addItem(className[i]);
				}
			} catch (Exception e) {
			}
			// One empty item keeps the selected item from being null on page two, so the cast and
			// trim there see an empty string and show the class-name warning.
			if (this.cmbSkinClassName.getItemCount() == 0)
				this.cmbSkinClassName.addItem("");
			((java.awt.CardLayout) dlgNewWizard.getContentPane().getLayout())
					.show(dlgNewWizard.getContentPane(), "step2");
		} else if (src == btnBack2) {
			((java.awt.CardLayout) dlgNewWizard.getContentPane().getLayout())
					.show(dlgNewWizard.getContentPane(), "step1");
		} else if (src == btnNext2) {
			// Cleared first, so if the skin cannot be loaded and the user goes on anyway, page
			// three starts empty instead of showing an earlier name.
			this.txtSkinName.setText("");
			String path = txtSkinLocation.getText().trim();
			// The editable combo's selected item is the chosen or typed text; page one leaves at
			// least one item selected, so this is a String.
			String className = ((String) this.cmbSkinClassName
					.getSelectedItem()).trim();
			String parent = FileUtil.USER_DIRECTORY;
			if (className.length() == 0) {
				Info.showWarning(dlgNewWizard, "Please specify Skin Class Name.");
				this.cmbSkinClassName.requestFocus();
				return;
			}
			// This three-argument entry is built only to try loading the look and feel and read
			// its name; Finish builds the entry that is kept.
			LNF lnf = new LNF(className, path, parent);
			try {
				// If loading succeeds, the look and feel's own name is offered as the skin name.
				txtSkinName.setText(lnf.getLookAndFeel(
						FileUtil.USER_DIRECTORY).getName());
			} catch (Exception e) {
				// Any failure, whether a missing class or an error while loading it, asks whether
				// to continue; only a NO_OPTION answer keeps the user on page two.
				if (Info.showConfirm(this, "Unable to initialize Skin Object.\nDo you want to continue the wizard?", JOptionPane.YES_NO_OPTION) == JOptionPane.NO_OPTION) {
					this.cmbSkinClassName.requestFocus();
					return;
				}
			}
			((java.awt.CardLayout) dlgNewWizard.getContentPane().getLayout())
					.show(dlgNewWizard.getContentPane(), "step3");
		} else if (src == btnBack3) {
			((java.awt.CardLayout) dlgNewWizard.getContentPane().getLayout())
					.show(dlgNewWizard.getContentPane(), "step2");
		} else if (src == btnFinish) {
			// Path and class name are read again from pages one and two, so edits made after going
			// Back are picked up.
			String path = txtSkinLocation.getText().trim();
			String className = ((String) this.cmbSkinClassName
					.getSelectedItem()).trim();
			String name = txtSkinName.getText().trim();
			String parent = FileUtil.USER_DIRECTORY;
			if (name.length() == 0) {
				Info.showWarning(dlgNewWizard, "Please specify Skin Name.");
				this.txtSkinName.requestFocus();
				return;
			}
			// The new entry is appended at the end of the list and is not selected.
			LNF lnf = new LNF(name, className, path, parent);
			DefaultListModel model = (DefaultListModel) lstLNF.getModel();
			// If the list has no model, it is given a fresh DefaultListModel before the entry is
			// added.
			if (model == null) {
				model = new DefaultListModel();
				lstLNF.setModel(model);
			}
			model.addElement(lnf);
			// dispose only closes the wizard window; New shows it again later with setVisible
			// after resetting the location field.
			dlgNewWizard.dispose();
		} else if (src == btnBrowseSkin) {
			// The dialog starts from the current field text, and when it returns true the
			// chooser's selected file is copied back as an absolute path.
			if (FileUtil.showFileDialog(this.dlgNewWizard, skinChooser,
					"Skin Location", "OK", txtSkinLocation.getText())) {
				txtSkinLocation.setText(skinChooser.getSelectedFile()
						.getAbsolutePath());
			}
		} else if ((src == btnCancel1) || (src == btnCancel2)
				|| (src == btnCancel3)) {
			// Cancel on any page closes the wizard without touching the list.
			dlgNewWizard.dispose();
		} else if (src == btnPropBrowseSkinLocation) {
			// Same browse step as the wizard's, using the shared chooser but owned by the
			// properties dialog.
			if (FileUtil.showFileDialog(dlgSkinProperties, skinChooser,
					"Skin Location", "OK",
					txtPropSkinLocation.getText())) {
				txtPropSkinLocation.setText(skinChooser.getSelectedFile()
						.getAbsolutePath());
			}
		} else if (src == btnPropOK) {
			// With no selection the edits have no entry to go to, so the dialog just closes.
			LNF lnf = lstLNF.getSelectedValue();
			if (lnf != null) {
				String name = txtPropSkinName.getText().trim();
				String className = txtPropSkinClassName.getText().trim();
				// Name and class name must not be blank; the location is saved as typed, even when
				// it is empty.
				if (name.length() == 0) {
					Info.showWarning(dlgSkinProperties, "Please specify Skin Name.");
					txtPropSkinName.requestFocus();
					return;
				}
				if (className.length() == 0) {
					Info.showWarning(dlgSkinProperties, "Please specify Skin Class Name.");
					txtPropSkinClassName.requestFocus();
					return;
				}
				// The selected entry is changed in place, so arrays already returned by getLNF see
				// the new values through the same object.
				lnf.setName(name);
				lnf.setClassName(className);
				lnf.setAbsolutePath(txtPropSkinLocation.getText().trim(),
						FileUtil.USER_DIRECTORY);
				int index = lstLNF.getSelectedIndex();
				// Setting the same model again makes the list redraw the entry with its new
				// values, because changing the object itself fires no model event. setModel also
				// clears the selection, which is why the index saved above is selected again.
				lstLNF.setModel(lstLNF.getModel());
				if (index != -1)
					lstLNF.setSelectedIndex(index);
			}
			// The dialog closes after saving, and also when there was no selected entry.
			dlgSkinProperties.dispose();
		} else if (src == btnPropCancel) {
			// Cancel discards any edits, because fields are copied into the entry only on OK.
			dlgSkinProperties.dispose();
		}
	}

	private javax.swing.JButton btnBack2;
	private javax.swing.JButton btnBack3;
	private javax.swing.JButton btnBrowseSkin;
	private javax.swing.JButton btnCancel1;
	private javax.swing.JButton btnCancel2;
	private javax.swing.JButton btnCancel3;
	private javax.swing.JButton btnClose;
	private javax.swing.JButton btnFinish;
	private javax.swing.JButton btnMoveDown;
	private javax.swing.JButton btnMoveUp;
	private javax.swing.JButton btnNew;
	private javax.swing.JButton btnNext1;
	private javax.swing.JButton btnNext2;
	private javax.swing.JButton btnPropBrowseSkinLocation;
	private javax.swing.JButton btnPropCancel;
	private javax.swing.JButton btnPropOK;
	private javax.swing.JButton btnProperties;
	private javax.swing.JButton btnRemove;
	/**
	 * Items are the class names found in the chosen JAR, or one empty string when none were found.
	 */
	private javax.swing.JComboBox<String> cmbSkinClassName;
	/**
	 * Three-page wizard; its fields keep their text after dispose, which is why New and the Next
	 * handlers reset them.
	 */
	private javax.swing.JDialog dlgNewWizard;
	/**
	 * Modal editor for the selected entry; Properties fills its fields again each time it opens.
	 */
	private javax.swing.JDialog dlgSkinProperties;
	private javax.swing.JLabel jLabel1;
	private javax.swing.JLabel jLabel2;
	private javax.swing.JPanel jPanel1;
	private javax.swing.JPanel jPanel2;
	private javax.swing.JPanel jPanel3;
	private javax.swing.JList<LNF> lstLNF;
	private javax.swing.JTextField txtPropSkinClassName;
	private javax.swing.JTextField txtPropSkinLocation;
	private javax.swing.JTextField txtPropSkinName;
	private javax.swing.JTextField txtSkinLocation;
	private javax.swing.JTextField txtSkinName;
}
