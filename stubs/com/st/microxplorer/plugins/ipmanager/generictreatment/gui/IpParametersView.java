// Stand-in of the host's parameter view: one label and one text field per parameter.
package com.st.microxplorer.plugins.ipmanager.generictreatment.gui;

import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParamManager;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.Parameter;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParameterProperty;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class IpParametersView extends JPanel {

	private static final long serialVersionUID = 1L;

	private ParamManager mclParamManager;
	private List<ParameterProperty> mclParamPropertyList = new ArrayList<ParameterProperty>();

	public IpParametersView(ParamManager paramManager) {
		super(new GridLayout(0, 2));
		mclParamManager = paramManager;
		rebuild();
	}

	public void rebuild() {
		removeAll();
		mclParamPropertyList.clear();
		for (Parameter clParam : mclParamManager.getIpParameters()) {
			clParam.setHasCheck(true);
			mclParamPropertyList.add(new ParameterProperty(clParam));
		}
		doSpecificStaffOnPropertiesBeforePopulating(mclParamPropertyList);

		for (final ParameterProperty clParamProperty : mclParamPropertyList) {
			Parameter clParam = clParamProperty.getCorrespondingParameter();
			final JTextField clField = new JTextField(clParam.getValue(), 16);
			clField.setName(clParam.getName());
			if (!clParam.hasValidValue()) {
				clField.setBackground(Color.PINK);
			}
			clField.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					mclParamManager.getIp().setParameterValueNoFire(clParamProperty.getName(), clField.getText());
					verifyFieldAction(clParamProperty);
				}
			});
			add(new JLabel(clParam.getName()));
			add(clField);
		}
		revalidate();
		repaint();
	}

	public void verifyFieldAction(ParameterProperty clparamProperty) {
		mclParamManager.setParameter(clparamProperty.getCorrespondingParameter());
	}

	protected void doSpecificStaffOnPropertiesBeforePopulating(List<ParameterProperty> clParamPropertyList) {
	}

	protected ParameterProperty getProperty(Parameter clParam) {
		for (ParameterProperty clParamProperty : mclParamPropertyList) {
			if (clParamProperty.getCorrespondingParameter() == clParam) {
				return clParamProperty;
			}
		}
		return null;
	}
}
