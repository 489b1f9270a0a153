/*
 * Parameter view for the hash peripheral that adds pKey-specific handling to the generic view.
 * After each field check, it pushes pKeyInput back through the shared ParamManager and rebuilds
 * the view. Before the properties are populated, it marks pKeyInput invalid and without check
 * whenever pKey holds no valid value, so the input field shows the bad derived key.
 */
package com.st.microxplorer.plugins.ip.hash.gui;

import com.st.microxplorer.plugins.ipmanager.generictreatment.gui.IpParametersView;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParamManager;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.Parameter;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParameterProperty;

import java.util.ArrayList;
import java.util.List;

public class HASHParametersView extends IpParametersView {

	private static final long serialVersionUID = 1L;

	private static String cpKeyInput = "pKeyInput";
	private static String cpKey = "pKey";

	private List<String> mclParamPropertyNameList = new ArrayList<String>();

	/**
	 * The same manager that is passed to the base class; the null checks below guard against a
	 * view built without one.
	 */
	private ParamManager hashParamManager = null;

	public HASHParametersView(ParamManager hashParamManager) {
		super(hashParamManager);
		this.hashParamManager = hashParamManager;
	}

	@Override
	public void verifyFieldAction(ParameterProperty clparamProperty) {
		super.verifyFieldAction(clparamProperty);

		List<Parameter> clUpdateParamList = new ArrayList<Parameter>();
		if (hashParamManager != null) {

			Parameter clSourceParameter = clparamProperty.getCorrespondingParameter();

			// Only pKeyInput is refreshed, whichever field triggered the check.
			clUpdateParamList.add(hashParamManager.getParam(hashParamManager.getIp().getParameter(cpKeyInput)));

			updateParameters(false, clSourceParameter, clUpdateParamList);
		}
	}

	/**
	 * Stores each listed parameter in the manager and, unless bFirst is set, collects the property
	 * names of those other than the source, then rebuilds the view. The name list is cleared
	 * first, so it holds only names from this call.
	 */
	private void updateParameters(boolean bFirst, Parameter clSourceParameter, List<Parameter> clUpdateParamList) {

		mclParamPropertyNameList.clear();

		if (clUpdateParamList != null) {

			for (Parameter clParam : clUpdateParamList) {
				hashParamManager.setParameter(clParam);

				// if Parameter has really been impacted (i.e different from the
				// source)
				if (!bFirst && (clParam != clSourceParameter)) {
					ParameterProperty clParameterProperty = getProperty(clParam);
					if (clParameterProperty != null) {
						mclParamPropertyNameList.add(clParameterProperty.getName());
					}
				}
			}
		}

		rebuild();
	}

	@Override
	protected void doSpecificStaffOnPropertiesBeforePopulating(List<ParameterProperty> clParamPropertyList) {

		if (hashParamManager != null) {

			Parameter pKeyParam = hashParamManager.getParam(hashParamManager.getIp().getParameter(cpKey));
			if (!pKeyParam.hasValidValue()) {
				// Every parameter named pKeyInput is updated, and each change is written back to
				// the manager.
				for (Parameter param : hashParamManager.getIpParameters()) {
					if (param.getName().equals(cpKeyInput)) {
						param.setValid(false);
						param.setHasCheck(false);
						hashParamManager.setParameter(param);
					}
				}
			}
		}
	}

}
