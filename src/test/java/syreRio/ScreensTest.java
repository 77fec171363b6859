/*
 * Drives the real screens end to end: tests build frames, type into fields found in component-tree
 * order, click buttons by label and locate the next screen as the visible window of its class,
 * then check both widgets and the shared AsciiToVo. The rule runs everything on the event dispatch
 * thread, dialog closes message boxes from a helper thread, and closeWindows disposes every window
 * between tests.
 */
package syreRio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;

import votableConverter.AsciiToVo;
import votableConverter.SingleColInfo;

/* Runs the screens as the program joins them; needs a display (xvfb-run). */
public class ScreensTest
{
  /**
   * Assertions below, such as the comment text and the detected column positions, hold only for
   * this file's exact contents.
   */
  private static final String STARS = "src/test/resources/stars.txt";

  /**
   * Set by headAndUnitScreen so tests can read back what the screens wrote into it.
   */
  private AsciiToVo converter;

  /* Runs each test and its @After on the event dispatch thread, as Swing wants, so a message
     dialog's modal loop is running before the helper thread can close it. A dialog that no
     helper closes fails the test after a minute instead of hanging the build. */
  @Rule
  public final TestRule onEventThread = (base, description) -> new Statement()
  {
    public void evaluate() throws Throwable
    {
      // An array lets the lambda hand the throwable back; it is rethrown on the JUnit thread so
      // the test reports it.
      final Throwable[] thrown = new Throwable[1];
      final CountDownLatch done = new CountDownLatch(1);
      // invokeLater rather than invokeAndWait lets the JUnit thread give up after the timeout
      // instead of blocking.
      SwingUtilities.invokeLater(() ->
      {
        try { base.evaluate(); } catch (Throwable t) { thrown[0] = t; }
        done.countDown();
      });
      if (!done.await(60, TimeUnit.SECONDS)) throw new AssertionError("still running after 60 s");
      if (thrown[0] != null) throw thrown[0];
    }
  };

  @After
  public void closeWindows()
  {
    // Disposing every window keeps shown from finding a previous test's frames; dispose does not
    // run a frame's default close operation, so the menu's EXIT_ON_CLOSE is not triggered.
    for (Window w : Window.getWindows())
      w.dispose();
  }

  /**
   * Depth-first in component order; tests index into the result, so adding a field to a screen
   * shifts those indices.
   */
  static <T> List<T> find(Container root, Class<T> type)
  {
    List<T> found = new ArrayList<T>();
    for (Component c : root.getComponents())
    {
      if (type.isInstance(c)) found.add(type.cast(c));
      // Matches are searched further too, since Swing components are themselves containers.
      if (c instanceof Container) found.addAll(find((Container) c, type));
    }
    return found;
  }

  static void click(Container root, String text)
  {
    for (AbstractButton b : find(root, AbstractButton.class))
      if (text.equals(b.getText()))
      {
        // doClick runs the listeners on this thread before returning, so the next screen is
        // already shown.
        b.doClick();
        return;
      }
    // The first button whose text matches exactly is the one clicked.
    throw new AssertionError("no button " + text);
  }

  static <T extends Window> T shown(Class<T> type)
  {
    // getWindows also lists hidden frames, hence the visibility check; null when none shows, which
    // assertNull relies on.
    for (Window w : Window.getWindows())
      if (type.isInstance(w) && w.isVisible()) return type.cast(w);
    return null;
  }

  /* Runs the action and closes the message dialog it opens from a helper thread: "title: message". */
  static String dialog(Runnable action) throws InterruptedException
  {
    final String[] seen = new String[1];
    Thread closer = new Thread()
    {
      public void run()
      {
        while (seen[0] == null)
        {
          for (Window w : Window.getWindows())
            if (w instanceof JDialog && w.isShowing())
            {
              // Gives strings like "Error: Please enter the path of an ASCII table file.".
              seen[0] = ((JDialog) w).getTitle() + ": " + find(w, JOptionPane.class).get(0).getMessage();
              // Disposing the modal dialog ends its nested event loop, so showMessageDialog
              // returns and the action can finish.
              w.dispose();
            }
          // The interrupt sent once the action returns ends this loop even when no dialog
          // appeared, leaving seen[0] null.
          try { Thread.sleep(50); } catch (InterruptedException e) { return; }
        }
      }
    };
    // A daemon thread cannot keep the JVM alive if it never ends.
    closer.setDaemon(true);
    closer.start();
    // The action runs on the event dispatch thread and blocks inside the modal dialog until the
    // helper disposes it.
    try { action.run(); } finally { closer.interrupt(); }
    // join makes the helper's write to seen[0] visible here.
    closer.join();
    return seen[0];
  }

  /**
   * Starts at the heading screen directly; the undisplayed ChooseOption only gives Back and Main
   * Menu a target.
   */
  private DisplayHeadAndUnitLine headAndUnitScreen(String file) throws Exception
  {
    converter = new AsciiToVo(file);
    ChooseOption start = new ChooseOption();
    DisplayHeadAndUnitLine screen = new DisplayHeadAndUnitLine(converter, new DisplayCommentLines(converter, start), start);
    screen.display();
    return screen;
  }

  private FixedFormatFileInfo fixedWidthScreen(String file) throws Exception
  {
    // OK on the heading screen, then on the confirm screen, which builds the fixed format screen.
    click(headAndUnitScreen(file), "OK");
    click(shown(ConfirmHeadAndUnitLine.class), "OK");
    return shown(FixedFormatFileInfo.class);
  }

  /* The start and end fields of each column row, after the count and the two ruler lines. */
  private static List<JTextField> columnFields(FixedFormatFileInfo screen)
  {
    List<JTextField> fields = find(screen, JTextField.class);
    // Fields then come in start/end pairs per column row, so index 0 and 1 are column 1's bounds.
    return fields.subList(3, fields.size());
  }

  private static void type(List<JTextField> fields, String... values)
  {
    // Only sets text; nothing is read until OK is clicked.
    for (int i = 0; i < values.length; i++)
      fields.get(i).setText(values[i]);
  }

  @Test
  public void startOpensCommentLinesOfAFile()
  {
    ChooseOption start = new ChooseOption();
    start.displayWindow();
    find(start, JTextField.class).get(0).setText(STARS);
    click(start, "OK");
    DisplayCommentLines comments = shown(DisplayCommentLines.class);
    // Each comment line is followed by a newline.
    assertEquals("# Star table\n# positions in degrees\n", find(comments, JTextArea.class).get(0).getText());
    assertFalse(start.isVisible());
  }

  @Test
  public void startRefusesAnEmptyPathAndAnUnreadableFile() throws Exception
  {
    final ChooseOption start = new ChooseOption();
    start.displayWindow();
    assertEquals("Error: Please enter the path of an ASCII table file.", dialog(() -> click(start, "OK")));
    find(start, JTextField.class).get(0).setText("src/test/resources/missing.txt");
    // Only the prefix is fixed, since the rest is the exception's own message.
    assertTrue(dialog(() -> click(start, "OK")).startsWith("Error: Cannot read the file: "));
    assertNull(shown(DisplayCommentLines.class));
    assertTrue(start.isVisible());
  }

  @Test
  public void headingAndUnitLineNumbersGoIntoTheConverter() throws Exception
  {
    DisplayHeadAndUnitLine screen = headAndUnitScreen(STARS);
    List<JTextField> fields = find(screen, JTextField.class);
    assertEquals("3: Name     RA       N", fields.get(0).getText());
    assertEquals("3", fields.get(2).getText());
    assertEquals("4", fields.get(3).getText());
    assertEquals("5", fields.get(4).getText());
    assertTrue(find(screen, JTextArea.class).get(0).getText().startsWith("1:  # Star table\n2:  "));

    JComboBox heading = find(screen, JComboBox.class).get(0);
    // Index 1 sets the heading number to -1 and index 0 restores the found 3.
    heading.setSelectedIndex(1);
    assertEquals("-1", fields.get(2).getText());
    heading.setSelectedIndex(0);
    assertEquals("3", fields.get(2).getText());

    fields.get(2).setText("4");
    // Surrounding blanks must be tolerated, since the converter gets 5.
    fields.get(4).setText(" 5 ");
    // Unit index 1 leaves the converter with -1 and a null unit line.
    find(screen, JComboBox.class).get(1).setSelectedIndex(1);
    click(screen, "OK");
    assertEquals(4, converter.getHeadingLineNo());
    // The heading text follows the new number, so the line is re-read after the number is set.
    assertEquals("         deg      cnt", converter.getHeadingLine());
    assertEquals(-1, converter.getUnitLineNo());
    assertNull(converter.getUnitLine());
    assertEquals(5, converter.getFirstDataLineNo());
    assertNotNull(shown(ConfirmHeadAndUnitLine.class));
  }

  @Test
  public void emptyFirstDataLineAndNonNumericLineNumbersAreRefused() throws Exception
  {
    final DisplayHeadAndUnitLine screen = headAndUnitScreen(STARS);
    List<JTextField> fields = find(screen, JTextField.class);
    fields.get(2).setText("4");
    fields.get(4).setText(" ");
    assertEquals("Error: Please enter first data line no..", dialog(() -> click(screen, "OK")));
    fields.get(4).setText("5");
    fields.get(3).setText("four");
    assertEquals("Error: Please enter whole numbers as line nos.", dialog(() -> click(screen, "OK")));
    // The refused OK left the heading at 3 although its field said 4.
    assertEquals(3, converter.getHeadingLineNo());
    assertNull(shown(ConfirmHeadAndUnitLine.class));
  }

  @Test
  public void fixedWidthColumnsTypedGoIntoTheConverterAndMetadata() throws Exception
  {
    FixedFormatFileInfo screen = fixedWidthScreen(STARS);
    List<JTextField> fields = columnFields(screen);
    assertEquals(16, fields.size());
    // Three columns 0-8, 9-17 and 18-20; -1 in both fields marks an unused row.
    String[] detected = {"0", "8", "9", "17", "18", "20", "-1", "-1"};
    for (int i = 0; i < detected.length; i++)
      assertEquals(detected[i], fields.get(i).getText());

    // Merging the first two columns and clearing the third row leaves two columns.
    type(fields, "0", "17", "18", "20", "-1", "-1");
    click(screen, "OK");
    assertEquals(2, converter.getNoOfCols());
    SingleColInfo[] cols = converter.getColInfo().getCols();
    assertEquals(17, cols[0].getEndPos());
    assertEquals(18, cols[1].getStartPos());

    JTable metadata = find(shown(DisplayMetadata.class), JTable.class).get(0);
    assertEquals(2, metadata.getRowCount());
    // The merged span keeps the inner blanks of the heading text; only its ends are trimmed.
    assertEquals("Name     RA", metadata.getValueAt(0, 0));
    assertEquals("char", metadata.getValueAt(0, 2));
    assertEquals("N", metadata.getValueAt(1, 0));
    assertEquals("cnt", metadata.getValueAt(1, 1));
    assertEquals("int", metadata.getValueAt(1, 2));
  }

  @Test
  public void secondColumnStartingInsideTheFirstAndNonNumericPositionsAreRefused() throws Exception
  {
    final FixedFormatFileInfo screen = fixedWidthScreen(STARS);
    // Column 2 starting at 5, before column 1's end at 8, is refused.
    type(columnFields(screen), "0", "8", "5", "12");
    assertEquals("Error: Starting position of column2 is less than end position of previous column",
                 dialog(() -> click(screen, "OK")));
    // An empty end field is not a whole number.
    type(columnFields(screen), "0", "8", "9", "");
    assertEquals("Error: Please enter whole numbers as start and end positions.",
                 dialog(() -> click(screen, "OK")));
    assertNull(shown(DisplayMetadata.class));
    // Nothing was written, so the converter keeps its three columns.
    assertEquals(3, converter.getNoOfCols());
  }

  @Test
  public void integerCellsAreEditedAsWholeNumbers() throws Exception
  {
    JTable table = find(fixedWidthScreen(STARS), JTable.class).get(0);
    // The editor turns the typed text into an Integer.
    TableCellEditor editor = table.getDefaultEditor(Integer.class);
    JTextField field = (JTextField) editor.getTableCellEditorComponent(table, null, false, 0, 0);
    field.setText("42");
    assertEquals(Integer.valueOf(42), editor.getCellEditorValue());
  }

  @Test
  public void delimetedFileIsSplitAtItsDelimiter() throws Exception
  {
    // This button leads from the fixed format screen to the delimited one.
    click(fixedWidthScreen("src/test/resources/comma.csv"), "No, It's a delimeted column file.");
    JTable table = find(shown(DelimetedColFileInfo.class), JTable.class).get(0);
    assertEquals(3, table.getColumnCount());
    assertEquals("name", table.getColumnName(0));
    assertEquals("y", table.getColumnName(2));
    assertEquals(2, table.getRowCount());
    assertEquals("a", table.getValueAt(0, 0));
    assertEquals("4.5", table.getValueAt(1, 2));
  }

  @Test
  public void backMainMenuAndAboutOnBothScreens() throws Exception
  {
    final DisplayHeadAndUnitLine headAndUnit = headAndUnitScreen(STARS);
    // The About dialog's title and the start of its text tell the two screens apart.
    assertTrue(dialog(() -> click(headAndUnit, "About this screen")).startsWith("About this screen: This screen"));
    click(headAndUnit, "Back");
    assertNotNull(shown(DisplayCommentLines.class));
    assertFalse(headAndUnit.isVisible());
    headAndUnit.display();
    // Main Menu shows the same ChooseOption made in headAndUnitScreen.
    click(headAndUnit, "Main Menu");
    assertNotNull(shown(ChooseOption.class));
    // Clears the first half's frames so shown finds only those of the second half.
    closeWindows();

    final FixedFormatFileInfo fixed = fixedWidthScreen(STARS);
    assertTrue(dialog(() -> click(fixed, "About this screen")).startsWith("About this screen: The software"));
    click(fixed, "Back");
    assertNotNull(shown(ConfirmHeadAndUnitLine.class));
    fixed.display();
    click(fixed, "Main Menu");
    assertNotNull(shown(ChooseOption.class));
    assertFalse(fixed.isVisible());
  }
}
