/*
 * Message window that shows itself: the constructor places a text area and an OK button at fixed
 * spots and makes the frame visible, so callers only construct it.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class InfoFrame extends Frame {
	protected TextArea infoArea;
	public InfoFrame(String message) {
		setTitle("InfoFrame");
		// With a null layout, components appear only with the bounds that place sets.
		setLayout(null);                      
		setLocation(150,150);            
		setSize(300,300);
		setResizable(false);
		setBackground(new Color(0,128,128));
		infoArea = new TextArea("",1,1,TextArea.SCROLLBARS_NONE);
		place(this, infoArea, 20,40,260,220);
		infoArea.append(message);
		Button button;
		// At x 125 with width 50 the button spans 125 to 175, centred in the 300-wide frame.
		place(this, button = new Button("OK"),125,270,50,20);
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// OK hides the frame and releases its window, as each message opens a new one.
				setVisible(false);
				dispose();
			}
		});
		setVisible(true);
	}
	static void place(Container panel, Component object, 
		  int x, int y, int breadth, int height) {
		object.setBounds(x, y, breadth, height);
		panel.add(object);
	}
}
