// Stand-in of the host's panel around a plug-in's parameter view.
package com.st.microxplorer.plugins.ipmanager.generictreatment.gui;

import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParamManager;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.IPUIPlugin;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class MainPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	public MainPanel(IPUIPlugin plugin, ParamManager paramManager, IpParametersView parametersView) {
		super(new BorderLayout());
		add(parametersView, BorderLayout.NORTH);
	}

	public void update() {
		revalidate();
		repaint();
	}
}
