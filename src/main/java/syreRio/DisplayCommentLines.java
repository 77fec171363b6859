package syreRio;

import java.awt.event.ActionEvent;

import javax.swing.JTextArea;

import votableConverter.AsciiToVo;

/*
 * Shows the comment lines of the file. OK goes on to the heading and unit
 * lines, Back to the main menu.
 */
public class DisplayCommentLines extends ScreenFrame
{
  private final AsciiToVo converter;
  private final ChooseOption chooseOption;

  public DisplayCommentLines(AsciiToVo converter, ChooseOption chooseOption)
  {
    super("Display Comment Lines.");
    this.converter = converter;
    this.chooseOption = chooseOption;
    addMessage("Comment lines of the file:");
    JTextArea area = new JTextArea();
    area.setEditable(false);
    // Lines keep their '#' and blanks, and each ends in "\n", so the text ends with a newline.
    for (String line : converter.getCommentLines())
      area.append(line+"\n");
    addScrolled(area);
    addOkButton();
    addBackButton();
  }

  public void actionPerformed(ActionEvent e)
  {
    hideDisplay();
    // OK builds a new heading screen each time. Back reuses the main menu as it was left.
    if ("ok".equals(e.getActionCommand()))
      new DisplayHeadAndUnitLine(converter,this,chooseOption).display();
    else
      chooseOption.displayWindow();
  }
}
