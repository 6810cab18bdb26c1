/*
 * Displays one dataset as a JFreeChart chart in a frame, with a row of toggle buttons choosing
 * between vertical bars, horizontal bars, pie or XY line styles. The data is a flat Vector of
 * strings in pairs (label then value, or x then y), and values are parsed as doubles on every
 * build. Each change rebuilds the whole chart: a toggle handler calls a create method, which
 * stores the result in chart, and then createChart swaps it into mainPanel. setBgColor and
 * setFgColor, called by a ColorChooser opened from the Colors button, store colors in shared
 * fields and re-click the selected toggle to rebuild. bgColor colors every plot, section_colors
 * colors bar and pie sections by index, and fgColor colors the XY series.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JToggleButton;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.chart.renderer.xy.StandardXYItemRenderer;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.data.xy.DefaultTableXYDataset;
import org.jfree.data.xy.XYSeries;

public class PlotFrame extends JFrame{
    JFreeChart chart;
    ChartPanel chartPanel;
    
    Color bgColor=Color.white;
    Color fgColor=Color.red;
    /**
     * Palette cycled by the constructor to give each section its starting color.
     */
    Color random_colors[]={Color.red,Color.blue,Color.green,Color.orange,
                 Color.magenta,Color.black,Color.cyan,Color.gray};
    
    /**
     * BAR or XY; it decides which three toggles are shown and which chart is built first.
     */
    int type;
    int cur_section=-1;
    /**
     * One color per data pair; index i matches category i in the bar chart and section i in the
     * pie.
     */
    Color section_colors[];
    final int BAR=1,XY=2;
    /**
     * Passed directly to the StandardXYItemRenderer constructor as its type argument.
     */
    final int DOTS=1,LINES=2,LINES_DOTS=3;
    final int VERTICAL=1,HORIZONTAL=2;
    
    /**
     * Even indices hold labels or x values, and odd indices hold numeric strings.
     */
    Vector data;
    /**
     * Filled by createBar and handed to ColorChooser, so it stays null until a bar chart has been
     * built.
     */
    String cat[];
    
    
    /** Creates new form PlotFrame */
    public PlotFrame(int type,Vector data) {
        initComponents ();
        this.data=data;
        this.type=type;
        setTitle("Δημιουργία Γραφήματος");
        setSize(500,400);
        setLocation(300,200);
        show();
        
        // Hides all six toggles so that only the three matching the type are shown again below.
        setButtonsVisible(false);
        
        int rand_index=0;
        // With 10 pairs, sections 0-7 take the eight palette colors and sections 8-9 start over at
        // red and blue.
        section_colors=new Color[data.size()/2];
        for (int i=0;i<section_colors.length;i++) {
            section_colors[i]=random_colors[rand_index++];
            if (rand_index==random_colors.length)
                rand_index=0;
        }
        
        if (type==BAR) {
            jToggleButton1.setVisible(true);
            jToggleButton2.setVisible(true);
            jToggleButton3.setVisible(true);
            
            jToggleButton1.setSelected(true);
            // doClick fires the action listener, which builds the first chart; the selected state
            // is what getSelectedButton later finds for rebuilds.
            jToggleButton1.doClick();
        }
        
        // For any other type no chart is built and no toggle is selected.
        if (type==XY) {
            jToggleButton5.setVisible(true);
            jToggleButton6.setVisible(true);
            jToggleButton7.setVisible(true);
            
            jToggleButton5.setSelected(true);
            jToggleButton5.doClick();
        }

    }
    
    private void setButtonsVisible(boolean status) {
        jToggleButton1.setVisible(status);
        jToggleButton2.setVisible(status);
        jToggleButton3.setVisible(status);
        
        jToggleButton5.setVisible(status);
        jToggleButton6.setVisible(status);
        jToggleButton7.setVisible(status);
        
        
    }
    
    /**
     * Wraps the current chart in a new ChartPanel and replaces the contents of mainPanel; validate
     * lays out the frame again so the new panel appears.
     */
    private void createChart() {
        chartPanel=null;
        chartPanel=new ChartPanel(chart);
        chartPanel.setHorizontalZoom(true);
        chartPanel.setVerticalZoom(true);
        chartPanel.setHorizontalAxisTrace(false);
        chartPanel.setVerticalAxisTrace(false);
        chartPanel.setFillZoomRectangle(true);
        chartPanel.setPreferredSize(new Dimension(500,270));
        mainPanel.removeAll();
        mainPanel.add(chartPanel,BorderLayout.CENTER);
        validate();
    }
    
    private JFreeChart createBar(int type) {
        String Title="";
        String yTitle="";
        String xTitle="";
        
        // Also refreshes the shared cat array used by the color chooser.
        cat=new String[data.size()/2];
        int pos=0;
        for (int i=0;i<data.size();i+=2)
            cat[pos++]=(String)data.get(i);
        
        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
        pos=0;
        // Each pair uses its label as both row and column key, so every bar is its own series and
        // setSeriesPaint(i) colors bar i. For example, {"A","3","B","5"} gives 3 at (A,A) and 5 at
        // (B,B), and a repeated label replaces the earlier value.
        for(int i=1;i<data.size();i+=2) {
            dataset.addValue(Double.parseDouble((String)data.get(i)),cat[pos],cat[pos]);
            pos++;
        }
        
        // This type is the method parameter (VERTICAL or HORIZONTAL), not the type field.
        PlotOrientation por=PlotOrientation.VERTICAL;
        if (type==HORIZONTAL)
            por=PlotOrientation.HORIZONTAL;
        
        JFreeChart chart = ChartFactory.createBarChart(
            Title,
            yTitle,   // Category axis
            xTitle,   // Value axis
            dataset,
            por,
            true,      // Show legend
            true,      // Use tooltips?
            false      // Generate URLs?
        );

        CategoryPlot plot=chart.getCategoryPlot();
        plot.setBackgroundPaint(bgColor);        
        CategoryItemRenderer renderer = plot.getRenderer();
        
        for (int i=0;i<data.size()/2;i++) {
            if (section_colors[i] != null)
                renderer.setSeriesPaint(i,section_colors[i]);
        }
        plot.setRenderer(renderer);
        
        return chart;
    }
    
     private JFreeChart createPie() {
        String Title="";
 
        DefaultPieDataset dataset = new DefaultPieDataset();
        // The loop advances i twice per pass, reading the key and then the value. With
        // {"A","3","B","5"}, pass one reads A=3 and pass two reads B=5, so data must have an even
        // length.
        for(int i=0;i<data.size();i++) {
            dataset.setValue((String)data.get(i++),new Double((String)data.get(i)));
        }
        
        JFreeChart chart = ChartFactory.createPieChart(
            Title,  // chart title
            dataset,             // data
            true,                // include legend
            true,                // tooltips
            false                // urls
        );
        
        PiePlot plot = (PiePlot) chart.getPlot();
        
        // Sections are painted by position, so the order of the pairs decides which section color
        // each slice gets.
        for (int i=0;i<data.size()/2;i++) {
            if (section_colors[i] != null)
                plot.setSectionPaint(i,section_colors[i]);
        }
        
        plot.setBackgroundPaint(bgColor);
        
        return chart;
    }
     
     private JFreeChart createXY(int type) {
        String Title="";
 
        DefaultTableXYDataset dataset=new DefaultTableXYDataset();
        
        // With autoSort true the points are kept in x order whatever order the pairs arrive in;
        // the third argument disallows duplicate x values.
        XYSeries series1 = new XYSeries("", true, false);
        for(int i=0;i<data.size();i++) {
            series1.add(Double.parseDouble((String)data.get(i++)),
                        Double.parseDouble((String)data.get(i)));
        }
        dataset.addSeries(series1);
         
        JFreeChart chart = ChartFactory.createXYLineChart(
            Title,   // chart title
            "X",                    // x axis label
            "Y",                   // y axis label
            dataset,                     // data
            PlotOrientation.VERTICAL,
            true,                        // include legend
            true,                        // tooltips
            false                        // urls
        );
        
        XYPlot plot = chart.getXYPlot();
        // The default renderer is replaced by one of the given drawing style, and series 0 then
        // takes fgColor; section colors play no part in XY charts.
        plot.setRenderer(new StandardXYItemRenderer(type)); 
        
        XYItemRenderer renderer = plot.getRenderer();
        renderer.setSeriesPaint(0,fgColor);
        plot.setBackgroundPaint(bgColor);
        return chart;
    }
    
    
    /**
     * All six toggles share one ButtonGroup, so at most one is selected; returns null when none
     * is.
     */
    public JToggleButton getSelectedButton() {
        if (jToggleButton1.isSelected())
            return jToggleButton1;
        if (jToggleButton2.isSelected())
            return jToggleButton2;
        if (jToggleButton3.isSelected())
            return jToggleButton3;
        if (jToggleButton5.isSelected())
            return jToggleButton5;
        if (jToggleButton6.isSelected())
            return jToggleButton6;
        if (jToggleButton7.isSelected())
            return jToggleButton7;
        
        return null;
    }
    
    /**
     * The section argument is ignored. Re-clicking the selected toggle keeps it selected within
     * its group and runs its handler again, which rebuilds the current chart with the new
     * background.
     */
    public void setBgColor(Color c,int cur_section) {
        bgColor=c;
        getSelectedButton().doClick();
    }
    
    public void setFgColor(Color c,int cur_section) {
        fgColor=c;
        this.cur_section=cur_section;
        // ColorChooser sends 0 when it has no section list, so section 0 also takes the color
        // then. For example, picking blue for section 2 stores blue in section_colors[2], and bar
        // 2 is redrawn blue.
        if (cur_section >= 0)
            section_colors[cur_section]=fgColor;
        getSelectedButton().doClick();
    }

  /**
   * Puts the toggle row in NORTH and an empty BorderLayout mainPanel in CENTER, which createChart
   * fills.
   */
  private void initComponents () {//GEN-BEGIN:initComponents
    buttonGroup1 = new javax.swing.ButtonGroup ();
    jPanel1 = new javax.swing.JPanel ();
    jButton1 = new javax.swing.JButton ();
    jToggleButton1 = new javax.swing.JToggleButton ();
    jToggleButton2 = new javax.swing.JToggleButton ();
    jToggleButton3 = new javax.swing.JToggleButton ();
    jToggleButton5 = new javax.swing.JToggleButton ();
    jToggleButton6 = new javax.swing.JToggleButton ();
    jToggleButton7 = new javax.swing.JToggleButton ();
    mainPanel = new javax.swing.JPanel ();

    addWindowListener (new java.awt.event.WindowAdapter () {
      public void windowClosing (java.awt.event.WindowEvent evt) {
        exitForm (evt);
      }
    }
    );

    jButton1.setText ("\u03a7\u03c1\u03ce\u03bc\u03b1\u03c4\u03b1");
    jButton1.addActionListener (new java.awt.event.ActionListener () {
      public void actionPerformed (java.awt.event.ActionEvent evt) {
        jButton1ActionPerformed (evt);
      }
    }
    );

    jPanel1.add (jButton1);

    jToggleButton1.setText ("\u039a\u03ac\u03b8\u03b5\u03c4\u03b5\u03c2 \u039c\u03c0\u03ac\u03c1\u03b5\u03c2");
    buttonGroup1.add (jToggleButton1);
    jToggleButton1.addActionListener (new java.awt.event.ActionListener () {
      public void actionPerformed (java.awt.event.ActionEvent evt) {
        jToggleButton1ActionPerformed (evt);
      }
    }
    );

    jPanel1.add (jToggleButton1);

    jToggleButton2.setText ("\u039f\u03c1\u03b9\u03b6\u03cc\u03bd\u03c4\u03b9\u03b5\u03c2 \u039c\u03c0\u03ac\u03c1\u03b5\u03c2");
    buttonGroup1.add (jToggleButton2);
    jToggleButton2.addActionListener (new java.awt.event.ActionListener () {
      public void actionPerformed (java.awt.event.ActionEvent evt) {
        jToggleButton2ActionPerformed (evt);
      }
    }
    );

    jPanel1.add (jToggleButton2);

    jToggleButton3.setText ("\u03a0\u03af\u03c4\u03b1");
    buttonGroup1.add (jToggleButton3);
    jToggleButton3.addActionListener (new java.awt.event.ActionListener () {
      public void actionPerformed (java.awt.event.ActionEvent evt) {
        jToggleButton3ActionPerformed (evt);
      }
    }
    );

    jPanel1.add (jToggleButton3);

    jToggleButton5.setText ("\u0393\u03c1\u03ac\u03c6\u03b7\u03bc\u03b1");
    buttonGroup1.add (jToggleButton5);
    jToggleButton5.addActionListener (new java.awt.event.ActionListener () {
      public void actionPerformed (java.awt.event.ActionEvent evt) {
        jToggleButton5ActionPerformed (evt);
      }
    }
    );

    jPanel1.add (jToggleButton5);

    jToggleButton6.setText ("\u0393\u03c1\u03ac\u03c6\u03b7\u03bc\u03b1 (\u03b3\u03c1\u03b1\u03bc\u03bc\u03ad\u03c2)");
    buttonGroup1.add (jToggleButton6);
    jToggleButton6.addActionListener (new java.awt.event.ActionListener () {
      public void actionPerformed (java.awt.event.ActionEvent evt) {
        jToggleButton6ActionPerformed (evt);
      }
    }
    );

    jPanel1.add (jToggleButton6);

    jToggleButton7.setText ("\u0393\u03c1\u03ac\u03c6\u03b7\u03bc\u03b1 (\u03c3\u03b7\u03bc\u03b5\u03af\u03b1)");
    buttonGroup1.add (jToggleButton7);
    jToggleButton7.addActionListener (new java.awt.event.ActionListener () {
      public void actionPerformed (java.awt.event.ActionEvent evt) {
        jToggleButton7ActionPerformed (evt);
      }
    }
    );

    jPanel1.add (jToggleButton7);

    getContentPane ().add (jPanel1, java.awt.BorderLayout.NORTH);

    mainPanel.setLayout (new java.awt.BorderLayout ());

    getContentPane ().add (mainPanel, java.awt.BorderLayout.CENTER);

    pack ();
  }//GEN-END:initComponents

  private void jButton1ActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
      // Only bar charts pass a section count and the category names, so the chooser lists
      // sections; other types pass -1, which hides the list.
      int data_size=-1;
      if (type==BAR)
        data_size=data.size()/2;
      new ColorChooser(this,data_size,cat);
  }//GEN-LAST:event_jButton1ActionPerformed

  /**
   * Each toggle handler builds its chart style into the chart field and then swaps it into view.
   */
  private void jToggleButton7ActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton7ActionPerformed
      chart=createXY(DOTS);
      createChart();
  }//GEN-LAST:event_jToggleButton7ActionPerformed

  private void jToggleButton6ActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton6ActionPerformed
      chart=createXY(LINES);
      createChart();
  }//GEN-LAST:event_jToggleButton6ActionPerformed

  private void jToggleButton5ActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton5ActionPerformed
      chart=createXY(LINES_DOTS);
      createChart();
  }//GEN-LAST:event_jToggleButton5ActionPerformed

  private void jToggleButton3ActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton3ActionPerformed
      chart=createPie();
      createChart();
  }//GEN-LAST:event_jToggleButton3ActionPerformed

  private void jToggleButton2ActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton2ActionPerformed
      chart=createBar(HORIZONTAL);
      createChart();
  }//GEN-LAST:event_jToggleButton2ActionPerformed

  private void jToggleButton1ActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton1ActionPerformed
     chart=createBar(VERTICAL);
     createChart();
  }//GEN-LAST:event_jToggleButton1ActionPerformed
    
  /** Close the window */
  final void exitForm (java.awt.event.WindowEvent evt) {//GEN-FIRST:event_exitForm
    // Hides and then disposes this frame; any ColorChooser it opened stays open.
    this.setVisible(false); this.dispose();
  }//GEN-LAST:event_exitForm
  
  // Variables declaration - do not modify//GEN-BEGIN:variables
  private javax.swing.JToggleButton jToggleButton3;
  private javax.swing.ButtonGroup buttonGroup1;
  private javax.swing.JButton jButton1;
  private javax.swing.JToggleButton jToggleButton5;
  private javax.swing.JToggleButton jToggleButton2;
  private javax.swing.JPanel mainPanel;
  private javax.swing.JToggleButton jToggleButton7;
  private javax.swing.JPanel jPanel1;
  private javax.swing.JToggleButton jToggleButton6;
  private javax.swing.JToggleButton jToggleButton1;
  // End of variables declaration//GEN-END:variables
  
    
}
