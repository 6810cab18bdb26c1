import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * An example caller of StatisticsFrame: it opens the frame and feeds it rows with addData.
 */
public class StatisticsFrameExample {

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> {
            StatisticsFrame frame = new StatisticsFrame(null);
            frame.addData("Αθήνα;12");
            frame.addData("Πάτρα;7");
            frame.addData("Βόλος;4");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.setVisible(true);
        });
    }
}
