/*
 * Builds one Swing screen of a step-by-step conversion flow. It shows the heading and unit lines
 * that the AsciiToVo object detected, each with its line number, and lists the file's comment and
 * data lines numbered from 1 so the user can check them. Editable fields let the user correct the
 * heading, unit and first data line numbers, and combo boxes mark the heading or unit line as
 * absent, which this screen stores as -1. The whole window is built in the constructor, so
 * AsciiToVo must already hold its input when this screen is created. On OK the numbers are parsed,
 * written back to AsciiToVo and handed to a new ConfirmHeadAndUnitLine screen, while Back and Main
 * Menu return to the DisplayCommentLines and ChooseOption windows.
 */
package syreRio;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import votableConverter.AsciiToVo;

/**
 * The frame acts as its own listener, so one actionPerformed handles the menu items, both buttons
 * and both combo boxes, and the WindowListener methods handle closing.
 */
public class DisplayHeadAndUnitLine extends JFrame implements ActionListener,WindowListener
{
    /** Main Window Panel. */
    private JPanel mainPanel= null;
    
    /** AsciiToVo object*/
    private AsciiToVo asciiToVo=null;
    
    /** DisplayCommentLines window.*/
    private DisplayCommentLines commentLines=null;
    
    /** Combo boxes to select whether the heading or unit line is present. */
    private JComboBox headingCombo=null, unitCombo=null;
    
    /** Text fields to display or input a line number.*/
    private JTextField headingNoField=null, unitNoField=null, dataField=null;
    
    /** Line numbers.*/
    private int headingLineNo=0, unitLineNo=0;
    
    /** Choose option.*/
    private ChooseOption chooseOption=null;
    
    /** Constructor.
     *@param asciiToVo AsciiToVo object
     *@param commentLines DisplayCommentLines window
     *@param chooseOption ChooseOption window*/
    public DisplayHeadAndUnitLine(AsciiToVo asciiToVo, DisplayCommentLines commentLines, ChooseOption chooseOption)
    {
        // The references are stored before setProperties runs, because building the components
        // already calls asciiToVo; assigning them afterwards would fail on a null field during
        // construction.
        this.chooseOption=chooseOption;
        this.asciiToVo=asciiToVo;
        this.commentLines=commentLines;
        
        // All widgets are created here rather than in display(), so the detected lines and numbers
        // are those of AsciiToVo at construction time and are not refreshed later.
        setProperties();
    }
    
    /** Sets the window properties.*/
    private void setProperties()
    {
        this.setTitle("Display Heading And Unit Line.");
        setSize(800,650);  
        setLocation(80,10);
        setResizable(false);
        // Registers this frame for window events, so windowClosing below runs when the user closes
        // the window.
        addWindowListener(this);
        
        // The cast to JComponent is needed because setBorder is not available on the Container
        // type returned by getContentPane.
        JComponent contentPane=(JComponent)getContentPane();
        
        // The outer matte border gives a 20-pixel band above and below, and the inner line border
        // frames the content.
        contentPane.setBorder(BorderFactory.createCompoundBorder(
        BorderFactory.createMatteBorder(20,0,20,0,new Color(206,207,156)),
        BorderFactory.createLineBorder(new Color(49,101,49))));
        contentPane.setBackground(new Color(255,255,204));
        
        mainPanel= new JPanel();      
        mainPanel.setPreferredSize(new Dimension(750, 600));
        // The content pane uses BorderLayout here, so mainPanel fills the centre and the Back
        // panel added later takes the south edge.
        contentPane.add(mainPanel,BorderLayout.CENTER);
        // With a vertical BoxLayout, the order in which panels are added to mainPanel is their
        // top-to-bottom order on screen.
        mainPanel.setLayout(new BoxLayout(mainPanel,BoxLayout.Y_AXIS)); 
        mainPanel.setAlignmentX(Component.CENTER_ALIGNMENT);
        mainPanel.setBackground(new Color(255,255,204));
        
        addComponents();
    }
    
    /** Adds components to the window.*/
    private void addComponents()
    {   
        /*menu bar*/
        JPanel menuPanel= new JPanel();
        // The menu bar sits in the west of a BorderLayout panel so it keeps its 600-pixel width
        // instead of stretching.
        menuPanel.setLayout(new BorderLayout());
        menuPanel.setBackground(new Color(156,154,99));
        JMenuBar menubar= new JMenuBar();
        menuPanel.add(menubar,BorderLayout.WEST);
        menubar.setBackground(new Color(156,154,99)); 
        menubar.setPreferredSize(new Dimension(600,20));
        // Plain JMenuItems are placed straight on the menu bar and act like buttons; their action
        // commands are matched by string in actionPerformed.
        JMenuItem mainMenuItem= new JMenuItem("Main Menu");
        mainMenuItem.setBackground(new Color(156,154,99)); 
        mainMenuItem.setForeground(Color.white);
        mainMenuItem.addActionListener(this);
        menubar.add(mainMenuItem);
        mainMenuItem.setActionCommand("load");
        
        // The empty JMenu has no items and only adds a gap between the menu items.
        JMenu blank= new JMenu();
        blank.setBackground(new Color(156,154,99));
        menubar.add(blank);
        
        JMenuItem exitItem= new JMenuItem("Exit");
        exitItem.setBackground(new Color(156,154,99)); 
        exitItem.setForeground(Color.white);
        exitItem.addActionListener(this);
        menubar.add(exitItem);
        exitItem.setActionCommand("exit");
        JMenu blank2= new JMenu();
        blank2.setBackground(new Color(156,154,99));
        menubar.add(blank2);
        JMenuItem aboutItem= new JMenuItem("About this screen");
        aboutItem.setBackground(new Color(156,154,99)); 
        aboutItem.setForeground(Color.white);
        aboutItem.addActionListener(this);
        menubar.add(aboutItem);
        aboutItem.setActionCommand("about");
                       
        mainPanel.add(menuPanel);     
             
        /*First title of main screen*/
        JPanel titleMainPanel= new JPanel();
        titleMainPanel.setPreferredSize(new Dimension(800,40));
        titleMainPanel.setBackground(new Color(255,255,204));
        JLabel titleMainLabel= new JLabel();
        titleMainLabel.setBackground(new Color(255,255,204));
        titleMainLabel.setForeground(new Color(49,101,49));
        titleMainLabel.setFont(new Font("Arial",Font.BOLD,20));
        titleMainLabel.setText("conVOT");
        titleMainPanel.add(titleMainLabel);  
              
        mainPanel.add(titleMainPanel);
        
        // Called between the title and the OK button so the heading, unit and line-number panels
        // appear in that vertical position.
        insertSubpanels();
        
        /*OK button*/
        JButton okButton= new JButton("OK");      
        okButton.setBackground(new Color(206,207,206)); 
        okButton.setForeground(new Color(99,0,0));
        okButton.setFont(new Font("Arial",Font.BOLD,17));
        okButton.setBorder(BorderFactory.createCompoundBorder(
        BorderFactory.createLineBorder(new Color(49,101,49)),
        BorderFactory.createMatteBorder(0,15,0,15,new Color(206,207,206))));
        okButton.addActionListener(this);
        // The "ok" command triggers parsing of the three line-number fields in actionPerformed.
        okButton.setActionCommand("ok");    
        // The rigid areas add 5 pixels of vertical space above and below the OK button.
        mainPanel.add(Box.createRigidArea(new Dimension(0,5)));
        mainPanel.add(okButton);
        mainPanel.add(Box.createRigidArea(new Dimension(0,5)));
        
        JPanel backButtonPanel= new JPanel();
        backButtonPanel.setPreferredSize(new Dimension(800,30));
        backButtonPanel.setBackground(new Color(255,255,204));
        backButtonPanel.setLayout(new BorderLayout());
        
        /*Back button*/
        JButton backButton= new JButton("Back");      
        backButton.setBackground(new Color(206,207,206)); 
        backButton.setForeground(new Color(49,101,49));
        backButton.setFont(new Font("Arial",Font.BOLD,14));
        backButton.setPreferredSize(new Dimension(80,30));
        backButton.setBorder(BorderFactory.createCompoundBorder(
        BorderFactory.createLineBorder(new Color(49,101,49)),
        BorderFactory.createMatteBorder(0,15,0,15,new Color(206,207,206))));
        backButton.addActionListener(this);
        backButton.setActionCommand("back");
        backButtonPanel.add(backButton,BorderLayout.WEST);
        
        // The Back button goes into the content pane's south region, outside mainPanel, so it
        // stays at the bottom edge of the frame.
        getContentPane().add(backButtonPanel,BorderLayout.SOUTH);
    }
    
    /** Inserts sub panels for the heading and unit line.*/
    private void insertSubpanels()
    {
        /*Heading and unit line panel*/
        asciiToVo.findHeadingUnit();
        // By this point findHeadingUnit has run, so the getters below return the detected heading
        // and unit values.
        JPanel hUPanel= new JPanel();
        hUPanel.setPreferredSize(new Dimension(800,550));
        hUPanel.setBackground(new Color(255,255,204));
        mainPanel.add(hUPanel);
        hUPanel.add(Box.createRigidArea(new Dimension(25,0)));
        
        JPanel left= new JPanel();
        left.setLayout(new BoxLayout(left,BoxLayout.Y_AXIS));
        left.setAlignmentX(Component.LEFT_ALIGNMENT);
        left.setBackground(new Color(255,255,204));
        hUPanel.add(left);
        hUPanel.add(Box.createRigidArea(new Dimension(25,0)));
        
        JPanel topPanel= new JPanel();
        topPanel.setLayout(new BoxLayout(topPanel,BoxLayout.Y_AXIS));
        left.add(topPanel);
        
        JPanel headingLPanel= new JPanel();
        headingLPanel.setBackground(new Color(255,255,204));
        headingLPanel.setPreferredSize(new Dimension(750,50));
        topPanel.add(headingLPanel);
        
        JLabel headingLabel= new JLabel();
        headingLabel.setBackground(new Color(255,255,204));
        headingLabel.setForeground(new Color(99,0,0));
        headingLabel.setFont(new Font("Arial",Font.BOLD,15));
        headingLabel.setText("Heading line:");
        
        JPanel headingLabelPanel= new JPanel();
        headingLabelPanel.setBackground(new Color(255,255,204));
        headingLabelPanel.setPreferredSize(new Dimension(120,40));
        headingLabelPanel.setAlignmentY(Component.CENTER_ALIGNMENT);
        headingLabelPanel.add(headingLabel);
        
        headingLPanel.add(headingLabelPanel);
        
        JTextField headingLineField= new JTextField(20);
        // The detected heading number is kept in a field so that switching the combo back to
        // "present" can restore it.
        headingLineNo=asciiToVo.getHeadingLineNo();
        headingLineField.setText(headingLineNo+": "+asciiToVo.getHeadingLine());
        headingLineField.setEditable(false);
        // Putting the caret at 0 scrolls a long line to its start.
        headingLineField.setCaretPosition(0);
        headingLPanel.add(headingLineField);
        headingLPanel.add(Box.createRigidArea(new Dimension(5,0)));
         
        String headingComboItems[]={"Heading line present","No heading line for the table"};
        // Index 0 means present and index 1 means absent; actionPerformed relies on these
        // positions, so reordering the items would reverse their meaning.
        headingCombo= new JComboBox(headingComboItems);     
        headingCombo.addActionListener(this);     
        headingLPanel.add(headingCombo);      
        
        JPanel unitLPanel= new JPanel();
        unitLPanel.setBackground(new Color(255,255,204));
        unitLPanel.setPreferredSize(new Dimension(750,50));
        topPanel.add(unitLPanel);
        
        JLabel unitLabel= new JLabel();
        unitLabel.setBackground(new Color(255,255,204));
        unitLabel.setForeground(new Color(99,0,0));
        unitLabel.setFont(new Font("Arial",Font.BOLD,15));
        unitLabel.setText("Unit line:   ");
       
        JPanel unitLabelPanel= new JPanel();
        unitLabelPanel.setBackground(new Color(255,255,204));
        unitLabelPanel.add(unitLabel);
        unitLabelPanel.setAlignmentY(Component.CENTER_ALIGNMENT);
        unitLabelPanel.setPreferredSize(new Dimension(120,40));
        unitLPanel.add(unitLabelPanel);
        
        JTextField unitLineField= new JTextField(20);
        // As with the heading, the detected unit number is kept for restoring through unitCombo.
        unitLineNo=asciiToVo.getUnitLineNo();
        unitLineField.setText(unitLineNo+": "+asciiToVo.getUnitLine());
        unitLineField.setEditable(false);
        unitLineField.setCaretPosition(0);
        unitLPanel.add(unitLineField); 
        unitLPanel.add(Box.createRigidArea(new Dimension(5,0)));
        
        String unitComboItems[]={"    Unit line present","No unit line for the table   "};
        // Same index meaning as headingCombo: 0 means present, 1 means absent.
        unitCombo= new JComboBox(unitComboItems);     
        unitCombo.addActionListener(this);     
        unitLPanel.add(unitCombo);  
        
        JPanel centerPanel= new JPanel();
        centerPanel.setBackground(new Color(255,255,204));
        centerPanel.setPreferredSize(new Dimension(750,400));
        left.add(centerPanel);
        
        JPanel leftPanel= new JPanel();
        leftPanel.setLayout(new BoxLayout(leftPanel,BoxLayout.Y_AXIS));
        leftPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        leftPanel.setBackground(new Color(255,255,204));
        leftPanel.setPreferredSize(new Dimension(145,250));
        
        JLabel heading=new JLabel();
        heading.setBackground(new Color(255,255,204));
        heading.setForeground(new Color(49,101,49));
        heading.setFont(new Font("Arial",Font.BOLD,13));
        heading.setText("Heading  ");
        leftPanel.add(heading);
        
        JLabel headingNo=new JLabel();
        headingNo.setBackground(new Color(255,255,204));
        headingNo.setForeground(new Color(49,101,49));
        headingNo.setFont(new Font("Arial",Font.BOLD,13));
        headingNo.setText("Line No: ");      
        leftPanel.add(headingNo);
        
        // Unlike the display fields above, this field is editable, and on OK its text becomes the
        // new heading line number.
        headingNoField= new JTextField(5);
        headingNoField.setText(new Integer(headingLineNo).toString());
        leftPanel.add(headingNoField);
        leftPanel.add(Box.createRigidArea(new Dimension(0,20)));
        
        JLabel unit=new JLabel();
        unit.setBackground(new Color(255,255,204));
        unit.setForeground(new Color(49,101,49));
        unit.setFont(new Font("Arial",Font.BOLD,13));
        unit.setText("Unit  ");      
        leftPanel.add(unit);
        
        JLabel unitNo=new JLabel();
        unitNo.setBackground(new Color(255,255,204));
        unitNo.setForeground(new Color(49,101,49));
        unitNo.setFont(new Font("Arial",Font.BOLD,13));
        unitNo.setText("Line No: ");      
        leftPanel.add(unitNo);
        
        // Editable unit line number, read on OK only while unitCombo is at index 0.
        unitNoField=new JTextField(5);
        unitNoField.setText(new Integer(unitLineNo).toString());
        leftPanel.add(unitNoField);
        leftPanel.add(Box.createRigidArea(new Dimension(0,20)));
        
        JLabel firstData=new JLabel();
        firstData.setBackground(new Color(255,255,204));
        firstData.setForeground(new Color(49,101,49));
        firstData.setFont(new Font("Arial",Font.BOLD,13));
        firstData.setText("First data ");  
        leftPanel.add(firstData);
        
        JLabel firstDataLineNo=new JLabel();
        firstDataLineNo.setBackground(new Color(255,255,204));
        firstDataLineNo.setForeground(new Color(49,101,49));
        firstDataLineNo.setFont(new Font("Arial",Font.BOLD,13));
        firstDataLineNo.setText("Line No: ");      
        leftPanel.add(firstDataLineNo);
        
        dataField=new JTextField(5);
        // The first data line number is not kept in a field, so no combo can restore it and OK
        // always requires a value here.
        dataField.setText(new Integer(asciiToVo.getFirstDataLineNo()).toString());
        leftPanel.add(dataField);
        
        leftPanel.add(Box.createRigidArea(new Dimension(0,20)));
        
        centerPanel.add(leftPanel);
            
        JTextArea areaToDisplay= new JTextArea();
        areaToDisplay.setEditable(false);
        
        JScrollPane scrollPane= new JScrollPane(areaToDisplay);
        scrollPane.setPreferredSize(new Dimension(550,380));
        
        // The returned array is read until its first null entry. Each line is shown with a 1-based
        // number, so index 0 appears as "1:  text", and those numbers are what the user types into
        // the fields.
        String textToAppend[]=asciiToVo.readCommentAndDataLines();
        
        int i=0;
        while(textToAppend[i]!=null)
        {
            // The i++ inside the argument moves to the next entry after the current one is
            // appended, while the prefix uses i+1 computed before the increment.
            areaToDisplay.append((i+1)+":  "+textToAppend[i++]+"\n");
        }
        
        centerPanel.add(scrollPane);
    }
    
    /** Displays the window.*/
    public void display()
    {
        setVisible(true);
        // pack resizes the frame to its components' preferred sizes, replacing the 800x650 size
        // set earlier.
        pack();
        this.show();         
    }
    
    /** Hides the window.*/
    public void hideDisplay()
    {
        // The window is only hidden, not disposed, so its field values are kept if it is shown
        // again.
        setVisible(false);
    }
    
    public static void main(String args[])
    {
    }
    
    /**
     * Closing hides and disposes only this frame; no other screen is shown and the application
     * keeps running.
     */
    public void windowClosing(WindowEvent e)
    {
        Window w= e.getWindow();
        w.setVisible(false);
        w.dispose();
    }
    public void windowClosed(WindowEvent e)
    {
    }
    public void windowIconified(WindowEvent e)
    {
    }
    public void windowOpened(WindowEvent e)
    {
    }
    public void windowDeiconified(WindowEvent e)
    {
    }
    public void windowActivated(WindowEvent e)
    {
    }
    public void windowDeactivated(WindowEvent e)
    {
    }
    /**
     * Each branch is a separate if, tested in turn. Buttons and menu items match by action
     * command, and combo boxes match by event source.
     */
    public void actionPerformed(ActionEvent ae)
    {
        if("back".equals(ae.getActionCommand()))
        {
            // Going back keeps this window and its edits and shows the comment-lines window again.
            hideDisplay();
            commentLines.display();
        }
        if("exit".equals(ae.getActionCommand()))
        {
            // Ends the whole JVM at once, with no further steps.
            System.exit(0);
        }
        if("load".equals(ae.getActionCommand()))
        {
            // Hides this screen and returns to the first option window.
            hideDisplay();
            chooseOption.displayWindow();           
        }
        if("about".equals(ae.getActionCommand()))
        {
            String string="";
            string+="This screen displays the heading and unit line with it's line number.\n";
            string+="The combo boxes shown allow you to select 'xx line not present' option \n";
            string+="in case the heading or unit line is absent.\n  ";
            string+="If the number of heading, unit or first data line is wrong, you can enter the corresponding\n";
            string+="numbers in text fields shown along with the original file.";
            string+="You can choose 'Main Menu' option in menu bar to load the first screen.\n";
            string+="You can click on 'exit' option in menu bar to terminate the application. \n";
            string+="You can click on 'back' button in the bottom to go back to previous screen.";
            // The text is shown in a modal information dialog owned by this frame.
            JOptionPane.showMessageDialog(this, string,"About this screen", JOptionPane.INFORMATION_MESSAGE);  
        }
        if("ok".equals(ae.getActionCommand()))
        {  
            // Each number stays -1 unless parsed below, so a line marked absent in its combo
            // reaches AsciiToVo as -1.
            int newUnitLine=-1, newHeadingLine=-1, newFirstDatalineNo=-1; 
            
            try
            {
            // The heading field is read only when the combo says "present"; at index 1 its text is
            // ignored and -1 is kept.
            if(headingCombo.getSelectedIndex()==0)
            {
                // An empty heading field also counts as absent (-1). Any other text must be a
                // whole number, surrounding spaces aside; else OK stops with a message below.
                if(headingNoField.getText()!=null && !"".equals(headingNoField.getText()))               
                {
                    newHeadingLine=Integer.parseInt(headingNoField.getText().trim());
                }
                else
                {
                    newHeadingLine=-1;
                } 
            }           
            
            // Same rule for the unit line: index 1 keeps -1 whatever the field holds.
            if(unitCombo.getSelectedIndex()==0)
            {
                if(unitNoField.getText()!=null && !"".equals(unitNoField.getText()))               
                {
                    newUnitLine=Integer.parseInt(unitNoField.getText().trim()); 
                }
                else
                {
                    newUnitLine=-1;
                } 
            } 
             
            // The first data line has no "absent" option, so a blank field stops OK here before
            // AsciiToVo is changed.
            if(dataField.getText()==null || dataField.getText().trim().equals(""))
            {
                JOptionPane.showMessageDialog(this, "Please enter first data line no..","Error", JOptionPane.ERROR_MESSAGE);
                return;
            }
            newFirstDatalineNo=Integer.parseInt(dataField.getText().trim());
            }
            catch (NumberFormatException nfe)
            {
                // A line number that is no whole number stops here too, and changes nothing.
                JOptionPane.showMessageDialog(this, "Please enter whole numbers as line nos.","Error", JOptionPane.ERROR_MESSAGE);
                return;
            }
            
            // All setters run only after every field has parsed, so an input error leaves
            // AsciiToVo as it was. Each line number is set before its read call so the line text
            // is taken at the new number.
            asciiToVo.setHeadingLineNo(newHeadingLine);
            asciiToVo.readHeadingLine();
            
            asciiToVo.setUnitLineNo(newUnitLine);
            asciiToVo.readUnitLine();
            
            asciiToVo.setFirstDataLineNo(newFirstDatalineNo);
            
            // A new confirmation window is built on each OK and gets this frame, so it can return
            // to this screen with its fields as left.
            ConfirmHeadAndUnitLine confirmHeadAndUnitLine=new ConfirmHeadAndUnitLine(asciiToVo,this,chooseOption);
                        
            // Hiding happens after the confirmation window is built, so its construction sees the
            // values just set in AsciiToVo.
            hideDisplay();
            confirmHeadAndUnitLine.display();    
        }  
        if(ae.getSource()==headingCombo)
        {
            // Choosing "absent" writes -1 into the field. Choosing "present" again restores the
            // detected number and discards any typed edit; for example, detected 3, typed 5, then
            // absent and present again leaves 3.
            if (headingCombo.getSelectedIndex()==1)
                headingNoField.setText("-1");
            if (headingCombo.getSelectedIndex()==0)
                headingNoField.setText(new Integer(headingLineNo).toString());
        }
        // Same behaviour as headingCombo for the unit line field, using unitLineNo.
        if(ae.getSource()==unitCombo)
        {
            if (unitCombo.getSelectedIndex()==1)
                unitNoField.setText("-1");
            if (unitCombo.getSelectedIndex()==0)
                unitNoField.setText(new Integer(unitLineNo).toString());
        }
    }  
}
