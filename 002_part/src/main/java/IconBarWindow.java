/*
 * Shows the pictogram of one set of categories in its own window, which is disposed on close. Two
 * rows of controls sit above a scrollable IconBarPanel: background colour, grid on or off, saving
 * as a file, printing, and choosing each category's picture. The panel is built before
 * initComponents, because the scroll pane and every listener use it. image_names is the array
 * handed to the panel at construction; setPicture writes into it and passes it to repaintChart, so
 * both picture choosers go through the same path.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The pictogram window: an IconBarPanel with its colours, grid, a picture per category, saving
 * as JPEG and printing.
 */
public class IconBarWindow extends JFrame {

    /**
     * Draws the chart and is what gets saved and printed.
     */
    IconBarPanel panel;
    /**
     * One picture name per category, indexed like the categories combo box.
     */
    String image_names[];

    /** Creates the window and shows it
     * @param applet the applet whose document base holds the loaded images
     * @param labels the categories
     * @param data how many pictures each category stacks
     * @param image_names one picture name per category
     * @param origImages the loaded images */
    public IconBarWindow(Applet applet, String[] labels, int[] data, String[] image_names, String[] origImages) {
        this.image_names = image_names;
        // White is the starting background; ColorChooser can later change it through setBgColor.
        panel = new IconBarPanel(applet, labels, data, Color.white, image_names, origImages);
        initComponents(labels, origImages);
        setTitle("Εικονόγραμμα");
        // Size and visibility are set last, after initComponents has filled the content pane.
        setSize(600, 500);
        setVisible(true);
    }

    /** Called by ColorChooser's background button */
    public void setBgColor(Color c) {
        panel.setBackground(c);
    }

    /** Gives a category another picture, a loaded image's name or an image file's path */
    void setPicture(int category, String name) {
        // category must be a valid index into image_names. Changing the array alone would not
        // redraw, so repaintChart is always called with it.
        image_names[category] = name;
        panel.repaintChart(image_names);
    }

    // ----------------------------------------	Variables - start 
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JButton colors;
    JCheckBox grid;
    /**
     * Lists the category labels; its selected index chooses which category the next picture
     * applies to.
     */
    JComboBox categories;
    /**
     * Lists the loaded image names; picking one sets the picture of the category selected in the
     * combo box beside it.
     */
    JComboBox pictures;
    private JButton file;
    private JButton save;
    private JButton print;
    // ----------------------------------------	Variables - end 

    private void initComponents(String[] labels, String[] origImages) {
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        colors = new JButton();
        grid = new JCheckBox();
        categories = new JComboBox(labels);
        pictures = new JComboBox(origImages);
        file = new JButton();
        save = new JButton();
        print = new JButton();

        // Disposes only this window, leaving the applet and any other chart window open.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        getContentPane().add(new JScrollPane(panel), BorderLayout.CENTER);

        jPanel1.setLayout(new FlowLayout(FlowLayout.LEFT));

        colors.setText("Χρώματα");
        colors.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // The chooser gets this window so its background button can call setBgColor.
                new ColorChooser(IconBarWindow.this);
            }
        });
        jPanel1.add(colors);

        grid.setText("Πλέγμα");
        // The box starts ticked; each click passes its new state to showGrid.
        grid.setSelected(true);
        grid.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                panel.showGrid(grid.isSelected());
            }
        });
        jPanel1.add(grid);

        save.setText("Αποθήκευση");
        save.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                JFileChooser chooser = new JFileChooser();
                // A cancelled dialog saves nothing. An IOException from saveFile is reported in an
                // error dialog rather than thrown out of the listener.
                if (chooser.showSaveDialog(IconBarWindow.this) == JFileChooser.APPROVE_OPTION) {
                    try {
                        panel.saveFile(chooser.getSelectedFile());
                    } catch (IOException e) {
                        JOptionPane.showMessageDialog(IconBarWindow.this, e.getMessage(), "Σφάλμα", JOptionPane.ERROR_MESSAGE);
                    }
                }
            }
        });
        jPanel1.add(save);

        print.setText("Εκτύπωση");
        print.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                printActionPerformed(evt);
            }
        });
        jPanel1.add(print);

        jPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
        jPanel2.add(new JLabel("Εικόνα για την κατηγορία:"));
        jPanel2.add(categories);

        pictures.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Uses the category selected at the moment the picture changes; picking a new
                // category alone changes nothing.
                setPicture(categories.getSelectedIndex(), (String) pictures.getSelectedItem());
            }
        });
        jPanel2.add(pictures);

        file.setText("Από αρχείο...");
        file.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                JFileChooser chooser = new JFileChooser();
                if (chooser.showOpenDialog(IconBarWindow.this) == JFileChooser.APPROVE_OPTION)
                    setPicture(categories.getSelectedIndex(), chooser.getSelectedFile().getPath());
            }
        });
        jPanel2.add(file);

        // Stacks the two control rows so both stay visible at the window's width.
        JPanel controls = new JPanel(new GridLayout(2, 1));
        controls.add(jPanel1);
        controls.add(jPanel2);
        getContentPane().add(controls, BorderLayout.NORTH);
    }

    private void printActionPerformed(ActionEvent evt) {
        PrinterJob job = PrinterJob.getPrinterJob();
        // The panel itself is handed to the job as what gets printed.
        job.setPrintable(panel);
        // printDialog returns false when the user cancels, in which case nothing is printed.
        if (job.printDialog()) {
            try {
                job.print();
            } catch (PrinterException e) {
                JOptionPane.showMessageDialog(this, e.getMessage(), "Σφάλμα", JOptionPane.ERROR_MESSAGE);
            }
        }
    }
}
