/*
 * Base frame for the screens: the constructor sets the border, colours and a vertical mainPanel
 * headed by the title, and subclasses then stack messages, scroll panes and the OK button onto
 * mainPanel. Every button reports to the subclass's actionPerformed, which tells them apart by the
 * action command "ok" or "back". Screens move on by hiding one frame and calling display on
 * another.
 */
package syreRio;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/*
 * The look that ChooseOption, DisplayCommentLines, ConfirmHeadAndUnitLine,
 * DelimetedColFileInfo and DisplayMetadata share with DisplayHeadAndUnitLine
 * and FixedFormatFileInfo: border, colours, title, OK and Back buttons.
 * Closing the window hides and disposes it.
 */
abstract class ScreenFrame extends JFrame implements ActionListener
{
  /**
   * Protected so subclasses can add their own components, as ChooseOption adds its path field.
   */
  protected final JPanel mainPanel = new JPanel();

  ScreenFrame(String title)
  {
    setTitle(title);
    setLocation(80,10);
    setResizable(false);
    // Subclasses may replace this after calling super, as ChooseOption does.
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);

    JComponent contentPane = (JComponent)getContentPane();
    contentPane.setBorder(BorderFactory.createCompoundBorder(
    BorderFactory.createMatteBorder(20,0,20,0,new Color(206,207,156)),
    BorderFactory.createLineBorder(new Color(49,101,49))));
    contentPane.setBackground(new Color(255,255,204));

    // Y_AXIS stacks children top to bottom in the order they are added, so the order of a
    // subclass's add calls is the order on screen.
    mainPanel.setLayout(new BoxLayout(mainPanel,BoxLayout.Y_AXIS));
    mainPanel.setBackground(new Color(255,255,204));
    contentPane.add(mainPanel,BorderLayout.CENTER);

    JPanel titlePanel = new JPanel();
    titlePanel.setPreferredSize(new Dimension(750,40));
    titlePanel.setBackground(new Color(255,255,204));
    JLabel titleLabel = new JLabel("conVOT");
    titleLabel.setForeground(new Color(49,101,49));
    titleLabel.setFont(new Font("Arial",Font.BOLD,20));
    titlePanel.add(titleLabel);
    mainPanel.add(titlePanel);
  }

  /* Adds a line of text in the screens' message style. */
  protected void addMessage(String text)
  {
    JPanel panel = new JPanel();
    panel.setBackground(new Color(255,255,204));
    JLabel label = new JLabel(text);
    label.setForeground(new Color(99,0,0));
    label.setFont(new Font("Arial",Font.BOLD,15));
    panel.add(label);
    mainPanel.add(panel);
  }

  /* Adds a component in a scroll pane. */
  protected void addScrolled(JComponent component)
  {
    JScrollPane scrollPane = new JScrollPane(component);
    scrollPane.setPreferredSize(new Dimension(700,300));
    mainPanel.add(scrollPane);
  }

  private JButton button(String text, String command, Color foreground, int fontSize)
  {
    JButton button = new JButton(text);
    button.setBackground(new Color(206,207,206));
    button.setForeground(foreground);
    button.setFont(new Font("Arial",Font.BOLD,fontSize));
    button.setBorder(BorderFactory.createCompoundBorder(
    BorderFactory.createLineBorder(new Color(49,101,49)),
    BorderFactory.createMatteBorder(0,15,0,15,new Color(206,207,206))));
    // All buttons share this frame as listener, so the action command set next is the only way
    // actionPerformed can tell OK from Back.
    button.addActionListener(this);
    button.setActionCommand(command);
    return button;
  }

  /* Adds the OK button under the main panel's content. */
  protected void addOkButton()
  {
    JPanel panel = new JPanel();
    panel.setBackground(new Color(255,255,204));
    panel.add(button("OK","ok",new Color(99,0,0),17));
    mainPanel.add(Box.createRigidArea(new Dimension(0,5)));
    mainPanel.add(panel);
  }

  /* Adds the Back button at the bottom of the window. */
  protected void addBackButton()
  {
    JButton backButton = button("Back","back",new Color(49,101,49),14);
    backButton.setPreferredSize(new Dimension(80,30));
    JPanel backButtonPanel = new JPanel();
    backButtonPanel.setBackground(new Color(255,255,204));
    backButtonPanel.setLayout(new BorderLayout());
    backButtonPanel.add(backButton,BorderLayout.WEST);
    // A JFrame's content pane uses BorderLayout, so SOUTH puts Back below mainPanel, which sits in
    // CENTER.
    getContentPane().add(backButtonPanel,BorderLayout.SOUTH);
  }

  /* Displays the window. */
  public void display()
  {
    setVisible(true);
    // pack after setVisible sizes the window to its components' preferred sizes.
    pack();
  }

  /* Hides the window. */
  public void hideDisplay()
  {
    // Hidden rather than disposed, so display can show this same frame with its field contents
    // again.
    setVisible(false);
  }
}
