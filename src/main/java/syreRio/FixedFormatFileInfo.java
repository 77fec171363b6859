package syreRio;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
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
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableColumn;

import votableConverter.AsciiToVo;
import votableConverter.ColInfo;
import votableConverter.MetadataTable;
import votableConverter.MetadataTableRow;
import votableConverter.SingleColInfo;
import votableConverter.TableData;
import votableConverter.TableDataRow;

/*
 * Define the class for user interface for specifying fixed-width information
 * for ASCII data files
 */
public class FixedFormatFileInfo extends JFrame implements ActionListener, WindowListener

{

  private JPanel mainPanel = null;
  private JPanel mainSubPanel = null;
  private JPanel tablePanel = null;
  private JPanel columnSpecPanel = null;
  private AsciiToVo converter = null;
  private ConfirmHeadAndUnitLine confirmWindow = null;
  private JTextField textNoOfCols = null;
  private MetadataTable[] _metadata = null;
  private TableData[] _tabData = null;
  private JTable table = null;
  private int noOfCols = 0;
  private ChooseOption chooseOption = null;
  private JTextField[] _allColTxtField;


  /*
   *  Constructor for this class
   */
  public FixedFormatFileInfo(AsciiToVo con, ConfirmHeadAndUnitLine cwin, ChooseOption  copt)
  {
    chooseOption=copt;
    converter = con;
    confirmWindow = cwin; 
    converter.findColInfo();
    converter.findDataType();
    // getMetaData is read only after setTableMetaData, and getDataForDisplay only after
    // generateDataForDisplay.
    converter.setTableMetaData();
    _metadata = converter.getMetaData();
    converter.generateDataForDisplay(); 
    _tabData = converter.getDataForDisplay();

    // addTable reads _metadata and _tabData, so this call must stay after both are fetched from
    // the converter.
    setProperties();  // call to set properties of this frame
  }



  /*
   * Method to specify properties of this frame
   */
 public void setProperties()
  {
        this.setTitle("Enter column information.");
        this.setSize(800,680);
        this.setLocation(80,10);
        // The frame is not resizable; the layout relies on fixed preferred sizes throughout.
        this.setResizable(false);
        this.addWindowListener(this);
		
	// Set an aesthetic border. Just to look good.
        JComponent contentPane = (JComponent)this.getContentPane();
        contentPane.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(20, 0, 20, 0,
                      new Color(206, 207, 156)),BorderFactory.createLineBorder(new Color(49, 101, 49))));
        //set the background color of the window
        contentPane.setBackground(new Color(255,255,204));

	mainPanel = new JPanel();
        this.getContentPane().add( mainPanel, BorderLayout.CENTER);			
	mainPanel.setLayout(new BoxLayout(mainPanel,BoxLayout.Y_AXIS));
        mainPanel.setPreferredSize(new Dimension(800,650));
        mainPanel.setAlignmentX(Component.CENTER_ALIGNMENT);
        mainPanel.setBackground(new Color(255,255,204));

	// call method to add all the components for this panel
        addComponents();
   }



  /*
   * Method to arrange the components in the panel
   */ 	
  public void addComponents()
  {
    // add menu bars at th top
    JPanel menuPanel = new JPanel();
    menuPanel.setLayout(new BorderLayout());
    menuPanel.setBackground(new Color(156,154,99));
    JMenuBar mainMenuBar = new JMenuBar();
    menuPanel.add(mainMenuBar,BorderLayout.WEST);
    mainMenuBar.setBackground(new Color(156,154,99));
    mainMenuBar.setPreferredSize(new Dimension(600,20));

    // Add item to load main menu
    JMenuItem mainMenu = new JMenuItem("Main Menu");
    mainMenu.setBackground(new Color(156,154,99));
    mainMenu.setForeground(Color.white);
    mainMenu.addActionListener(this);
    mainMenuBar.add(mainMenu);
    mainMenu.setActionCommand("load");



    // set the minimum value for the horizontal distribution of the menu with this component
    JMenu blank = new JMenu();
    blank.setBackground(new Color(156,154,99));
    mainMenuBar.add(blank);

    // Add item to exit the program
    JMenuItem exitMenu = new JMenuItem("Exit");
    exitMenu.setBackground(new Color(156,154,99));
    exitMenu.setForeground(Color.white);
    exitMenu.addActionListener(this);
    mainMenuBar.add(exitMenu);
    exitMenu.setActionCommand("exit");


    // set the minimum value for the horizontal distribution of the menu with this component
    JMenu blank2 = new JMenu();
    blank2.setBackground(new Color(156,154,99));
    mainMenuBar.add(blank2);

    // Add item for help on this screen
    JMenuItem help = new JMenuItem("About this screen");
    help.setBackground(new Color(156,154,99));
    help.setForeground(Color.white);
    help.addActionListener(this);
    mainMenuBar.add(help);
    help.setActionCommand("about");

    mainPanel.add(menuPanel);

    // add a panel holding the title line
    JPanel blankLine = new JPanel();
    blankLine.setPreferredSize(new Dimension(800,50));
    blankLine.setBackground(new Color(255,255,204));

    // add title for the application
    JLabel title = new JLabel();
    title.setBackground(new Color(255,255,204));
    title.setForeground(new Color(49,101,49));
    title.setFont(new Font("Arial",Font.BOLD,20));
    title.setText("conVOT");
    blankLine.add(title);
    mainPanel.add(blankLine);

    // call method to add the panel for display
    addDisplayPanel();
  

    // add button for going back to the previous screen
    JButton backButton = new JButton("Back");
    backButton.setBackground(new Color(206,207,206));
    backButton.setForeground(new Color(49,101,49));
    backButton.setFont(new Font("Arial",Font.BOLD,14));
    backButton.setPreferredSize(new Dimension(80,30));
    backButton.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(49,101,49)),BorderFactory.createMatteBorder(0, 15, 0, 15,new Color(206,207,206))));
    backButton.addActionListener(this);
    backButton.setActionCommand("back");

    // add a panel to the bottom for buttons
    JPanel controlPanel = new JPanel(); 
    controlPanel.setBackground(new Color(255,255,204));
    controlPanel.setLayout(new BorderLayout());
    controlPanel.add(backButton,BorderLayout.WEST);
    Container contentPane = this.getContentPane() ; 
    contentPane.add(controlPanel,BorderLayout.SOUTH);
  }



  /*
   * Method to create the main display panel
   */
  private void addDisplayPanel() 
  {
    JPanel displayPanel = new JPanel();
    displayPanel.setBackground(new Color(255,255,204));
    displayPanel.setPreferredSize(new Dimension(800,650));
    mainPanel.add(displayPanel);

    // put a blank space on the left of the display panel
    Component blank1 = Box.createRigidArea(new Dimension(50,0)); 
    displayPanel.add(blank1);

    // add a sub panel for the table and column information
    mainSubPanel = new JPanel();
    mainSubPanel.setBackground(new Color(255,255,204));
    mainSubPanel.setPreferredSize(new Dimension(700,580));
    mainSubPanel.setLayout(new BoxLayout(mainSubPanel,BoxLayout.Y_AXIS));
    mainSubPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
    displayPanel.add(mainSubPanel); 
		
    // call the method to add components to this sub panel
    addComponentsToMainSubpanel(); 

    // put a blank space on the right of the display panel
    Component blank2 = Box.createRigidArea(new Dimension(50,0));
    displayPanel.add(blank2);		
  }




  /*
   * Method to add components to the main sub panel
   */
  public void addComponentsToMainSubpanel()
  {
    // add message to the top
    JPanel titlePanel = new JPanel();
    titlePanel.setBackground(new Color(255,255,204));
    titlePanel.setLayout(new BoxLayout(titlePanel,BoxLayout.Y_AXIS));
    titlePanel.setPreferredSize(new Dimension(700,50));
    titlePanel.setAlignmentX(Component.RIGHT_ALIGNMENT);
    mainSubPanel.add(titlePanel);
    JLabel label = new JLabel();
    label.setBackground(new Color(255,255,204));
    label.setForeground(new Color(99,0,0));
    label.setFont(new Font("Arial",Font.BOLD,15));
    label.setText("Ascii table file is a fixed format column file. ");
    titlePanel.add(label);


    // add panel for number of columns
    JPanel noColumns = new JPanel();
    noColumns.setBackground(new Color(255,255,204));
    noColumns.setPreferredSize(new Dimension(700,30));
    mainSubPanel.add(noColumns);
    JLabel no = new JLabel();
    no.setBackground(new Color(255,255,204));
    no.setForeground(new Color(99,0,0));
    no.setFont(new Font("Arial",Font.BOLD,17));
    no.setText("Number of columns:");
    noColumns.add(no);
    Component noSpace = Box.createRigidArea(new Dimension(20,0));
    noColumns.add(noSpace);
    textNoOfCols = new JTextField(5);
    noColumns.add(textNoOfCols);
    // The field starts with the converter's column count.
    textNoOfCols.setText( new Integer(converter.getNoOfCols()).toString());



    // add sub sub panel as a container for table and ruler above the table
   tablePanel = new JPanel();
   tablePanel.setBackground(new Color(255,255,204));
   tablePanel.setLayout(new BoxLayout(tablePanel,BoxLayout.Y_AXIS));
   tablePanel.setAlignmentX(Component.CENTER_ALIGNMENT);

   // create scroll pane for the data table
   JScrollPane jsp1 = new JScrollPane(tablePanel,
                    JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                    JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
   // The horizontal bar is always shown because the ruler and table can be wider than the 700
   // pixel view.
   jsp1.setPreferredSize(new Dimension(700,300));
   mainSubPanel.add(jsp1);
    // create table
   addTable();

   // add the sub sub panel for column specification
    columnSpecPanel = new JPanel();
    columnSpecPanel.setBackground(new Color(255,255,204));
    columnSpecPanel.setLayout(new BoxLayout(columnSpecPanel,BoxLayout.Y_AXIS));
    columnSpecPanel.setAlignmentX(Component.CENTER_ALIGNMENT);
    mainSubPanel.add(columnSpecPanel);
    Component blankSpace = Box.createRigidArea(new Dimension(0,10));
    mainSubPanel.add(blankSpace);
    addColumnPanel();


    // add button for confirmation
    JPanel lastPanel = new JPanel();
    lastPanel.setBackground(new Color(255,255,204));
    lastPanel.setPreferredSize(new Dimension(700,30));
    mainSubPanel.add(lastPanel);
    JButton okButton = new JButton("OK");
    okButton.setBackground(new Color(206,207,206));
    okButton.setForeground(new Color(99,0,0));
    okButton.setFont(new Font("Arial",Font.BOLD,17));
    okButton.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(49,101,49)),BorderFactory.createMatteBorder(0, 15, 0, 15, new Color(206,207,206))));
    okButton.addActionListener(this);
    okButton.setActionCommand("ok");
    lastPanel.add(okButton);

    Component betweenButtons = Box.createRigidArea(new Dimension(25,0));
    lastPanel.add(betweenButtons);

    JButton noButton = new JButton("No, It's a delimeted column file.");
    noButton.setBackground(new Color(206,207,206));
    noButton.setForeground(new Color(99,0,0));
    noButton.setFont(new Font("Arial",Font.BOLD,17));
    noButton.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(49,101,49)),BorderFactory.createMatteBorder(0, 15, 0, 15, new Color(206,207,206))));
    noButton.addActionListener(this);
    noButton.setActionCommand("no");
    lastPanel.add(noButton);

  }

  
  /*
   * Method to add a table with rulers for each table of data 
   */ 
  public void addTable()
  {
   for (int t=0; t < _metadata.length; t++)
   {
     MetadataTableRow[] tr = _metadata[t].getRows();
     String[] colNames = new String[tr.length]; // get the names of the columns
     for (int i=0; i< tr.length; i++)
     {
        MetadataTableRow row = tr[i];
        // A column without a name keeps a null header.
        if (row.getColName() != null)
        {
          colNames[i] = row.getColName();
        }
     }

    TableData data = _tabData[t];  

    // Intialize the table
    FFTableModel model = new FFTableModel();
    int n=0;
    // With no converter, no data rows are shown.
    if (converter != null)  n = converter.getNoOfDisplayRows();
    model.initiallize(n,tr.length);
    model.setColNames(colNames);

    // The table field is replaced for each metadata table, so after the loop it holds the last one
    // built; addColumnPanel reads its column model.
    table = new JTable(model);
    setUpIntegerEditor(table);
    // set row data to atable
    TableDataRow[] rows = data.getTableData();
    // The data must have at least n rows. Each row is copied up to its own column count, so
    // shorter rows leave trailing cells empty, and no row may have more columns than the model.
    for (int i=0; i < n; i++ )
    {
      String[] s = rows[i].getData();
      for (int j=0; j < rows[i].getNoOfCols(); j++)
        table.setValueAt(s[j],i,j); 
    }

    ColInfo ci = converter.getColInfo();
    noOfCols = ci.getNoOfCols();
    SingleColInfo[] cols = ci.getCols(); 
    // Auto resize is off so the widths set below hold and the scroll pane shows a horizontal bar
    // instead of squeezing the columns.
    table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF); // disable auto resizing
    int totalWidth=0;
    // Columns are counted from ColInfo, not from the model, so the model must have at least
    // noOfCols columns.
    for (int i=0; i < noOfCols; i++)
    {
        TableColumn tc = table.getColumnModel().getColumn(i);
        String osName = System.getProperty("os.name");
        int width = 0;
        // Width is a fixed pixel count per character: 7 when os.name contains win, Win or WIN, 8
        // otherwise. A column from 0 to 9 has 10 characters, giving 70 or 80 pixels.
        if( (osName.indexOf("win") >= 0) || (osName.indexOf("Win") >= 0) || 
            (osName.indexOf("WIN") >= 0) 
          )   // the Windows case
              width =7*(cols[i].getEndPos()-cols[i].getStartPos()+1);
        else
              width =8*(cols[i].getEndPos()-cols[i].getStartPos()+1);
        tc.setPreferredWidth(width);
        totalWidth +=width;
     }

    // add the created table into a scroll pane
    JScrollPane jsp2 = new JScrollPane(table);
    // add a ruler above the table
    JTextField jtf = new JTextField();
    jtf.setBackground(new Color(255,255,204));
    jtf.setEditable(false);
    jtf.setCaretPosition(0);
    // Ruler for positions 0 to 200. This line labels every tenth position and the line below gives
    // each units digit, so start and end positions can be read off for the fields below.
    jtf.setText("_________10________20________30________40________50________60________70________80________90________100_______110_______120_______130_______140_______150_______160_______170_______180_______190_______200");
    
    JPanel tempPanel = new JPanel();
    tempPanel.setLayout(new BorderLayout());
    tempPanel.setBackground(new Color(255,255,204));

    tempPanel.add(jtf,BorderLayout.WEST); 
    tablePanel.add(tempPanel);

    JTextField jtf2 = new JTextField();
    jtf2.setBackground(new Color(255,255,204));
    jtf2.setEditable(false);
    jtf2.setCaretPosition(0);
    jtf2.setText("012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890");
    
    JPanel tempPanel2 = new JPanel();
    tempPanel2.setLayout(new BorderLayout());
    tempPanel2.setBackground(new Color(255,255,204));

    tempPanel2.add(jtf2,BorderLayout.WEST); 
    tablePanel.add(tempPanel2);


    tablePanel.add( jsp2);
    Component space = Box.createRigidArea(new Dimension(0,15));
    tablePanel.add(space);  
   }

   }


  /*
   *  Method for making the editor for the text field of the table cell
   */
  private void setUpIntegerEditor(JTable table)
  {
     WholeNumberField textField = new WholeNumberField(0, 5);
     textField.setHorizontalAlignment(JTextField.RIGHT);

     // Set up the editor for the integer cells.
     IntegerCellEditor intEditor = new IntegerCellEditor(this, textField, textField);
       // One WholeNumberField serves both as the edited text and as the source of the value
       // IntegerCellEditor returns.
       table.setDefaultEditor(Integer.class, intEditor);
  }




  /*
   *  Method to add components to the sub panel supporting the entry of fixed
   * column information
   */
  private void addColumnPanel()
  {
    JPanel colPanel = new JPanel();  // sub panel to include sub sub panels
    colPanel.setLayout(new BoxLayout(colPanel,BoxLayout.Y_AXIS));
    colPanel.setAlignmentX(Component.CENTER_ALIGNMENT);
    colPanel.setBackground(new Color(255,255,204));

    JScrollPane js = new JScrollPane(colPanel);
    js.setPreferredSize(new Dimension(700,250));
    columnSpecPanel.add(js);

    SingleColInfo[] cols = converter.getColInfo().getCols();
    JPanel mpanel = null;


    int startPos=0;

    // Each column gets two fields, start then end, so column k uses indexes 2k and 2k+1. Five
    // spare rows follow the detected columns, so with 3 columns the array holds 16 fields.
    _allColTxtField =new JTextField[(noOfCols+5)*2];
    int counter=0;
    for (int i=0; i < noOfCols; i++)
    {
      mpanel = new JPanel();
      colPanel.add(mpanel);
      mpanel.setBackground(new Color(255,255,204));

      // take the width of the column from the column information that also
      // sizes the table in the upper part
      // Positions are inclusive, so this width is one less than the character count. A column from
      // 0 to 9 gives 9.
      int colWidth = cols[i].getEndPos()-cols[i].getStartPos();
      JLabel text = new JLabel();
      text.setBackground(new Color(255,255,204));
      text.setForeground(new Color(99,0,0));
      text.setFont(new Font("Arial",Font.BOLD,13));
      text.setText("Column" + (i+1) + " starts at:");
      mpanel.add(text);
      Component blank = Box.createRigidArea(new Dimension(20,0));
      mpanel.add(blank);

      // create text field for the display the starting position of the column
      JTextField jtfs; 
      jtfs = new JTextField(5);
      jtfs.setText( new Integer(startPos).toString());
      _allColTxtField[counter++]=jtfs;
      mpanel.add(jtfs);

      // create text field for the display the ending position of the column
      int colEndPos=0;
      colEndPos = startPos+colWidth;
      JLabel text2 = new JLabel();
      text2.setBackground(new Color(255,255,204));
      text2.setForeground(new Color(99,0,0));
      text2.setFont(new Font("Arial",Font.BOLD,13));
      text2.setText("Column" + (i+1) + " ends at:");
      mpanel.add(text2);
      mpanel.add(Box.createRigidArea(new Dimension(20,0)));
      JTextField jtfe; 
      jtfe = new JTextField(5);
      jtfe.setText( new Integer(colEndPos).toString()); 
      _allColTxtField[counter++]=jtfe;
      mpanel.add(jtfe);
   
      // Each column begins one past the previous end, so the shown positions are packed from 0
      // using widths alone. Widths 9 and 4 show as 0 to 9 and 10 to 14; any gap between detected
      // columns does not appear.
      startPos=colEndPos+1;
    }  // end of for loop


    for (int i=noOfCols; i < noOfCols+5; i++)
    {
      mpanel = new JPanel();
      colPanel.add(mpanel);
      mpanel.setBackground(new Color(255,255,204));


      JLabel text = new JLabel();
      text.setBackground(new Color(255,255,204));
      text.setForeground(new Color(99,0,0));
      text.setFont(new Font("Arial",Font.BOLD,13));
      text.setText("Column" + (i+1) + "starts at:");
      mpanel.add(text);
      Component blank = Box.createRigidArea(new Dimension(20,0));
      mpanel.add(blank);

     
      JTextField jtfs; 
      jtfs = new JTextField(5);
      // Minus one marks an unused row. The OK handler stops reading at the first row that holds
      // it.
      jtfs.setText("-1");
      _allColTxtField[counter++]=jtfs;
      mpanel.add(jtfs);

      // create label for display the ending position of the column
      JLabel text2 = new JLabel();
      text2.setBackground(new Color(255,255,204));
      text2.setForeground(new Color(99,0,0));
      text2.setFont(new Font("Arial",Font.BOLD,13));
      
      text2.setText("Column" + (i+1) + "ends at:");
      mpanel.add(text2);
      mpanel.add(Box.createRigidArea(new Dimension(20,0)));
      JTextField jtfe; 
      jtfe = new JTextField(5);
      jtfe.setText("-1");
      _allColTxtField[counter++]=jtfe;
      mpanel.add(jtfe);

    } // end of for loop
  //__ end of method addColumnPanel()  
  }




  /*
   * Method to set the display of this class
   */
    public void display()
      {
                setVisible(true);
                // pack() resizes the frame to its components' preferred sizes, so the 800 by 680
                // set in setProperties holds only until this call.
                pack();
                show();
      }

   /*
    * Method to hide this component display
    */
   public void hideDisplay()
   {
         setVisible(false);
   }



  /*
   * main method
   */
  public static void main( String[] args )
  {
  }	


  /*
   * Window event handlers
   */
  public void windowClosing(WindowEvent e)
  {

        // Closing hides and disposes only this frame; unlike the Exit item it does not end the
        // program.
        Window win = e.getWindow();
        win.setVisible(false);
        win.dispose();
  }
  public void windowClosed(WindowEvent e) {};
  public void windowIconified(WindowEvent e) {};
  public void windowOpened(WindowEvent e){}
  public void windowDeiconified(WindowEvent e) {}
  public void windowActivated(WindowEvent e){}
  public void windowDeactivated(WindowEvent e){}



  /*
   * Method to handle various GUI events
   */
  public void actionPerformed(ActionEvent e){

        // Code for handling the back button
        if ("back".equals(e.getActionCommand()))
        {
                // Back only hides this frame, so its fields keep their values.
                hideDisplay();  
                confirmWindow.display();
        }

        if ("ok".equals(e.getActionCommand()))
        {
           ColInfo tempColInfo = new ColInfo();
           // One entry per input row, all preset to -1, so entries that are never filled stay
           // marked as empty.
           SingleColInfo[] tempColumnFixedWidths = new SingleColInfo[noOfCols+5];
           //assigning space for saving different single Column info's
           for(int i=0; i <noOfCols+5; i++){
                tempColumnFixedWidths[i] = new SingleColInfo();
                tempColumnFixedWidths[i].setPrevStartPos(-1);
                tempColumnFixedWidths[i].setPrevEndPos(-1);
                tempColumnFixedWidths[i].setStartPos(-1);
                tempColumnFixedWidths[i].setEndPos(-1);
           }

           int fcounter=0; 
             
           int i=0;
           boolean inputError=false;
           try
           {
           int s=Integer.parseInt(_allColTxtField[fcounter++].getText().trim());
           int end =Integer.parseInt(_allColTxtField[fcounter++].getText().trim());
           // Rows are read in order until a start or end of -1 is met, or until all noOfCols+5
           // rows are used. Filled rows after the first -1 are ignored. A field read that holds no
           // whole number stops with an error message.
           while ( (s!=-1 && end!=-1) && (i<noOfCols+5) )
           {
             tempColumnFixedWidths[i].setStartPos(s);
             tempColumnFixedWidths[i].setEndPos(end);
             // no more fields after the last column: treat as end of input
             if (fcounter + 1 < _allColTxtField.length)
             {
               s=Integer.parseInt(_allColTxtField[fcounter++].getText().trim());
               end =Integer.parseInt(_allColTxtField[fcounter++].getText().trim());
             }
             else
             {
               s=-1;
               end=-1;
             }
               // The next column must start after this column ends. A start below or equal to the
               // end stops the loop with an error message.
               if (s!=-1 && end!=-1 && s < tempColumnFixedWidths[i].getEndPos())
               {
                 JOptionPane.showMessageDialog(this,"Starting position of column" +
                       (i+2) +" is less than end position of previous column",
                          "Error",JOptionPane.ERROR_MESSAGE);
                          inputError=true;
                  break;
               } 
               if (s!=-1 && end!=-1 && s == tempColumnFixedWidths[i].getEndPos())
               {
                 JOptionPane.showMessageDialog(this,"Starting position of column" +
                       (i+2) +" is equal to end position of previous column",
                          "Error",JOptionPane.ERROR_MESSAGE);
                          inputError=true;
                  break;
               } 
             i++;
           } // end of while loop
           }
           catch (NumberFormatException nfe)
           {
             JOptionPane.showMessageDialog(this,"Please enter whole numbers as start and end positions.",
                          "Error",JOptionPane.ERROR_MESSAGE);
             inputError=true;
           }

           // On any error nothing is passed to the converter and this screen stays open for
           // correction.
           if (inputError ==false)
           {
              // i is the number of accepted rows. The array still holds all noOfCols+5 entries;
              // those past i keep their -1 positions.
              converter.setNoOfCols(i);

              tempColInfo.setNoOfCols(i); 
              tempColInfo.setCols(tempColumnFixedWidths);
              
              converter.setColInfo(tempColInfo);
   

              DisplayMetadata mdata = new DisplayMetadata(converter,null,
                                                       null,this,chooseOption);
              hideDisplay();
              mdata.display();
           }
        }


        if ("no".equals(e.getActionCommand()))
        {
                // The same converter, confirmation window and options are handed on, so the
                // delimited screen continues with this file.
                DelimetedColFileInfo win = new DelimetedColFileInfo(converter,confirmWindow,chooseOption);
                hideDisplay();
                win.display();
        }


        // System.exit ends the whole program at once, whatever other windows are open.
        if ("exit".equals(e.getActionCommand()))
                System.exit(0);


        if ("load".equals(e.getActionCommand()))
        {
                hideDisplay();
                chooseOption.displayWindow();
                
        }



        if ("about".equals(e.getActionCommand()))
        {
           String line1 = "The software has detected that this ASCII file is a fixed format\n" +
                          "column file where each column has some fixed width. \n" ;
           String line2 = line1 + "The software has detected the widths of each column which can be seen\n";
           String line3 = line2 + "in the text boxes below and confirmed by looking at the table and the ruler \n" ;
           String line4 = line3 + "above the table. \n";
           String line5 = line4 + "One can change the widths of the columns by entering new values in the text fields.\n" ;
           String line6 = line5 + "You can change the number of columns by entering new value in the text box titled \n" ;
           String line7 = line6 + "'Number of columns'. \n";
           String line8 = line7 + "If you think that this is not a fixed width file, but is a file where columns have \n" ;
           String line9 = line8 + "delimiters in between them, you can click on the 'no, it's a delimited column file' button.\n" ;
           String line10 = line9 + "You can choose 'Main Menu' option in menu bar to load the first screen.\n";
           String line11 = line10 + "You can click on 'exit' option in menu bar to terminate the application. \n";


           JOptionPane.showMessageDialog(this,line11 + "You can click on 'back' button in the bottom to go back to previous screen." 
                                        ,"About this screen",JOptionPane.INFORMATION_MESSAGE);
        }


   }   // end of event handling code


}   // end of primary class
