/*
 * First screen of the program: the trimmed path from the text field is read whole by AsciiToVo,
 * and on success this frame hides and hands the converter and itself on to the comment line
 * screen. An empty path or a read error shows an error dialog and leaves this frame in place.
 */
package syreRio;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.io.IOException;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import votableConverter.AsciiToVo;

/*
 * Main menu and first screen: takes the path of an ASCII table file and opens
 * its comment lines. Closing this window ends the program.
 */
public class ChooseOption extends ScreenFrame
{
  private final JTextField fileField = new JTextField(40);

  public ChooseOption()
  {
    super("Main Menu");
    // Runs after the superclass constructor's DISPOSE_ON_CLOSE and replaces it, so closing this
    // one window ends the JVM.
    setDefaultCloseOperation(EXIT_ON_CLOSE);
    addMessage("Path of the ASCII table file:");
    JPanel filePanel = new JPanel();
    filePanel.setBackground(new Color(255,255,204));
    filePanel.add(fileField);
    mainPanel.add(filePanel);
    addOkButton();
  }

  /* Displays the main menu. */
  public void displayWindow()
  {
    display();
  }

  public void actionPerformed(ActionEvent e)
  {
    String fileName = fileField.getText().trim();
    if ("".equals(fileName))
    {
      JOptionPane.showMessageDialog(this,"Please enter the path of an ASCII table file.","Error",JOptionPane.ERROR_MESSAGE);
      return;
    }
    AsciiToVo converter;
    try
    {
      converter = new AsciiToVo(fileName);
    }
    catch (IOException ex)
    {
      JOptionPane.showMessageDialog(this,"Cannot read the file: "+ex.getMessage(),"Error",JOptionPane.ERROR_MESSAGE);
      return;
    }
    // Passing this frame lets the comment screen's Back show this same menu again.
    DisplayCommentLines commentLines = new DisplayCommentLines(converter,this);
    // Hidden, not disposed, so the typed path survives a later return to the menu.
    hideDisplay();
    commentLines.display();
  }

  public static void main(String[] args)
  {
    new ChooseOption().displayWindow();
  }
}
