package syreRio;

import java.awt.event.ActionEvent;

import votableConverter.AsciiToVo;

/*
 * Shows the heading line, unit line and first data line number now set in
 * the converter. OK goes on to the column layout, Back to the screen that
 * set them.
 */
public class ConfirmHeadAndUnitLine extends ScreenFrame
{
  private final AsciiToVo converter;
  private final DisplayHeadAndUnitLine headAndUnitLine;
  private final ChooseOption chooseOption;

  public ConfirmHeadAndUnitLine(AsciiToVo converter, DisplayHeadAndUnitLine headAndUnitLine, ChooseOption chooseOption)
  {
    super("Confirm Heading And Unit Line.");
    this.converter = converter;
    this.headAndUnitLine = headAndUnitLine;
    this.chooseOption = chooseOption;
    // A null text means the line number points at no line of the file, such as -1.
    addMessage(converter.getHeadingLine()==null ? "No heading line" : "Heading line: "+converter.getHeadingLine());
    addMessage(converter.getUnitLine()==null ? "No unit line" : "Unit line: "+converter.getUnitLine());
    addMessage("First data line no: "+converter.getFirstDataLineNo());
    addOkButton();
    addBackButton();
  }

  public void actionPerformed(ActionEvent e)
  {
    // Only the OK button sends "ok". Back shows the earlier screen again as it was left; it is not
    // rebuilt.
    hideDisplay();
    if ("ok".equals(e.getActionCommand()))
      new FixedFormatFileInfo(converter,this,chooseOption).display();
    else
      headAndUnitLine.display();
  }
}
