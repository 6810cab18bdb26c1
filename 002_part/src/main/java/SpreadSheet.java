import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.Collator;
import java.util.Collections;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * The spreadsheet: a table of categories (or x values) and numbers, with buttons that sort it and
 * show it as a bar chart, an XY graph or a pictogram.
 */
public class SpreadSheet extends JPanel {

    final static String COLUMNS[] = {"Κατηγορία (ή x)", "Αριθμός"};
    final static int ROWS = 20;

    Applet applet;
    Vector images = new Vector();
    DefaultTableModel model = new DefaultTableModel(COLUMNS, ROWS);
    JTable table = new JTable(model);

    public SpreadSheet(Applet applet) {
        this.applet = applet;
        initComponents();
    }

    /** Keeps the names of the images that pictograms are drawn with. */
    public void loadImages(Vector names) {
        images = names;
    }

    /** Puts one row, its cells separated by ';', in the first empty row. */
    public void addData(String data) {
        String cells[] = data.split(";");
        int row = 0;
        while (row < model.getRowCount() && !(isEmpty(model.getValueAt(row, 0)) && isEmpty(model.getValueAt(row, 1))))
            row++;
        if (row == model.getRowCount())
            model.addRow(new Vector());
        for (int i = 0; i < cells.length && i < COLUMNS.length; i++)
            model.setValueAt(cells[i].trim(), row, i);
    }

    /** Orders the rows by a column: numbers by value before other text alphabetically, empty cells last. */
    public void sortTable(final int column, final boolean ascending) {
        stopEditing();
        final Collator collator = Collator.getInstance(new Locale("el"));
        Collections.sort(model.getDataVector(), (a, b) -> {
            Object x = a.get(column), y = b.get(column);
            if (isEmpty(x) || isEmpty(y))
                return Boolean.compare(isEmpty(x), isEmpty(y));
            String s = x.toString().trim(), t = y.toString().trim();
            int order;
            if (isNumber(s, false) && isNumber(t, false))
                order = Double.compare(Double.parseDouble(s), Double.parseDouble(t));
            else if (isNumber(s, false) || isNumber(t, false))
                order = isNumber(s, false) ? -1 : 1;
            else
                order = collator.compare(s, t);
            return ascending ? order : -order;
        });
        model.fireTableDataChanged();
    }

    static boolean isEmpty(Object cell) {
        return cell == null || cell.toString().trim().length() == 0;
    }

    static boolean isNumber(String s, boolean whole) {
        try {
            if (whole)
                Integer.parseInt(s);
            else
                Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** A cell still being typed in counts. */
    private void stopEditing() {
        if (table.isEditing())
            table.getCellEditor().stopCellEditing();
    }

    private void error(String message) {
        JOptionPane.showMessageDialog(this, message, "Σφάλμα", JOptionPane.ERROR_MESSAGE);
    }

    /**
     * The two cells of each filled row, as Strings, in turn, as PlotFrame reads them. Rows with an
     * empty cell are skipped. Gives an error message and null when a number is wrong or no row is filled.
     * @param numberX whether the first column holds numbers too
     * @param whole whether the numbers must be whole
     */
    Vector getData(boolean numberX, boolean whole) {
        stopEditing();
        Vector data = new Vector();
        for (int row = 0; row < model.getRowCount(); row++) {
            Object x = model.getValueAt(row, 0), y = model.getValueAt(row, 1);
            if (isEmpty(x) || isEmpty(y))
                continue;
            String cat = x.toString().trim(), num = y.toString().trim();
            String wrong = (numberX && !isNumber(cat, false)) ? cat : !isNumber(num, whole) ? num : null;
            if (wrong != null) {
                error("Το «" + wrong + "» δεν είναι " + (whole ? "ακέραιος αριθμός" : "αριθμός"));
                return null;
            }
            data.add(cat);
            data.add(num);
        }
        if (data.isEmpty()) {
            error("Δεν υπάρχουν δεδομένα στον πίνακα");
            return null;
        }
        return data;
    }

    // ----------------------------------------	Variables - start 
    private JPanel jPanel1;
    private JButton sort;
    private JButton bar;
    private JButton xy;
    private JButton pictogram;
    // ----------------------------------------	Variables - end 

    private void initComponents() {
        jPanel1 = new JPanel();
        sort = new JButton();
        bar = new JButton();
        xy = new JButton();
        pictogram = new JButton();

        setLayout(new BorderLayout());

        add(new JScrollPane(table), BorderLayout.CENTER);

        jPanel1.setLayout(new FlowLayout(FlowLayout.LEFT));

        sort.setText("Ταξινόμηση");
        sort.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                new SortDialog(SpreadSheet.this, COLUMNS, new int[] {0, 1});
            }
        });
        jPanel1.add(sort);

        bar.setText("Ραβδόγραμμα");
        bar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                plot(1);
            }
        });
        jPanel1.add(bar);

        xy.setText("Γράφημα XY");
        xy.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                plot(2);
            }
        });
        jPanel1.add(xy);

        pictogram.setText("Εικονόγραμμα");
        pictogram.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                pictogramActionPerformed(evt);
            }
        });
        jPanel1.add(pictogram);

        add(jPanel1, BorderLayout.NORTH);
    }

    /** Opens a PlotFrame, 1 bar chart or 2 XY graph, whose x values are numbers too */
    private void plot(int type) {
        Vector data = getData(type == 2, false);
        if (data != null)
            new PlotFrame(type, data);
    }

    /** Opens the pictogram: the loaded images, in turn, one per category. */
    private void pictogramActionPerformed(ActionEvent evt) {
        if (images.isEmpty()) {
            error("Δεν φορτώθηκαν εικόνες για το εικονόγραμμα");
            return;
        }
        Vector data = getData(false, true);
        if (data == null)
            return;
        int size = data.size() / 2;
        String labels[] = new String[size], names[] = new String[size];
        int counts[] = new int[size];
        for (int i = 0; i < size; i++) {
            labels[i] = (String) data.get(2 * i);
            counts[i] = Integer.parseInt((String) data.get(2 * i + 1));
            names[i] = (String) images.get(i % images.size());
        }
        new IconBarWindow(applet, labels, counts, names, (String[]) images.toArray(new String[0]));
    }
}
