/*
 * Plugin for the hash peripheral that keeps the derived pKey byte array, its KeySize and its array
 * size in step with the user's pKeyInput and pKeyInputType. onEnable creates the parameter manager
 * and subscribes to system property events. Those events, and onEnable itself, call computePKey
 * when the algorithm is an HMAC type; for any other algorithm an event clears the key instead.
 * getUI and setConfigurationState use the manager that onEnable creates, so onEnable must run
 * first.
 */
package com.st.microxplorer.plugins.ip.hash;

import com.st.microxplorer.maingui.STM32CubeMX;
import com.st.microxplorer.mcu.RefParameter;
import com.st.microxplorer.mxsystem.MxSystem;
import com.st.microxplorer.plugins.ip.hash.gui.HASHParametersView;
import com.st.microxplorer.plugins.ipmanager.generictreatment.gui.MainPanel;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParamManager;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.Parameter;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.IPUIPlugin;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.IpPluginManagement;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigInteger;
import java.util.List;

public class HASH extends IPUIPlugin implements PropertyChangeListener {

	/**
	 * The panel and the view are created on the first getUI call and refreshed on later calls.
	 */
	private MainPanel mclMainPanel = null;
	private ParamManager mclParamManager = null;
	private HASHParametersView mclHashParametersView = null;

	private static String cKeySize = "KeySize";
	private static String cHexa = "HEXA";
	private static String cAscii = "ASCII";

	public Component getUI() {

		if (mclHashParametersView == null) {
			mclHashParametersView = new HASHParametersView(mclParamManager);
		} else {
			// On a repeated call, the current values are saved so the rebuilt view can restore
			// them.
			mclParamManager.saveParameterToBeThenRestored();
			mclHashParametersView.rebuild();
		}

		if (mclMainPanel == null) {
			mclMainPanel = new MainPanel(this, mclParamManager, mclHashParametersView);
		} else {
			mclMainPanel.update();
		}
		return mclMainPanel;
	}

	@Override
	public void onDisable() {
		// Stops the system events that onEnable subscribed to, before the base class disables the
		// plugin.
		MxSystem.getMxSystem().removePropertyChangeListener(this);
		super.onDisable();
	}
	
	@Override
	public void onEnable() {
		if (mclParamManager == null) {
			// Kept across disable and enable, so a re-enable reuses the same manager.
			mclParamManager = new ParamManager(ip);
		}

		MxSystem.getMxSystem().addPropertyChangeListener(this);

		// Read with a null default; the contains calls below assume this parameter always has a
		// value.
		String secureHashAlgorithmValue = ip.getParameterValue("SecureHashAlgorithmType", null);

		// An HMAC key is recomputed from the stored input so that pKey and KeySize match it after
		// loading.
		if (secureHashAlgorithmValue.contains("HMAC")) {
			computePKey();
		}

		String pKeyValue = ip.getParameterValue("pKey", null);
		String pKeyInputValue = ip.getParameterValue("pKeyInput", null);
		String pKeyInputTypeValue = ip.getParameterValue("pKeyInputType", null);

		RefParameter refpKey = ip.getRefParameter("pKey");

		// Restores the array size and default from the stored input; for HEXA, two characters make
		// one byte. An empty HMAC input keeps the one-byte key that computePKey set.
		if (pKeyInputValue != null && !(secureHashAlgorithmValue.contains("HMAC") && pKeyInputValue.isEmpty())) {
			if (pKeyInputTypeValue.equals(cHexa)) {
				// Example: HEXA input 0A1B gives an array size of 2; ASCII input AB also gives 2,
				// one byte per character.
				refpKey.setArraySize(pKeyInputValue.length() / 2);
			} else {
				refpKey.setArraySize(pKeyInputValue.length());
			}

			refpKey.setDefaultValue(pKeyValue);
		}
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {

		String cSetIPParameter = "EventMcuSetIPParameter";

		// Only parameter-set events are handled, and only those whose old value is this instance's
		// name, so changes on other instances are ignored.
		if (evt.getPropertyName().equals(cSetIPParameter)) {

			String sOldValue = (String) evt.getOldValue();

			if (sOldValue.equals(ip.getInstanceName())) {
				String secureHashAlgorithmValue = ip.getParameterValue("SecureHashAlgorithmType", null);

				if (secureHashAlgorithmValue.contains("HMAC")) {
					computePKey();
				} else {
					// For a non-HMAC algorithm, the key size is cleared and pKey becomes a
					// zero-size array holding the __NULL marker as both value and default.
					ip.setParameterValueNoFire(cKeySize, null);

					String defaultValue = "__NULL";

					ip.setParameterValueNoFire("pKey", defaultValue);

					RefParameter refpKey = ip.getRefParameter("pKey");
					refpKey.setArraySize(0);
					refpKey.setDefaultValue(defaultValue);
				}
			}
		}
	}

	/**
	 * Derives pKey from pKeyInput: ASCII input is first turned into hex digits, HEXA input is used
	 * as it is, and the digits are then split into byte pairs. Example: ASCII AB becomes 4142,
	 * giving KeySize 2, pKey 41 42 and default 00 00. An empty input yields a one-byte key 00 with
	 * KeySize 1.
	 */
	public void computePKey() {

		String pKeyInputValue = ip.getParameterValue("pKeyInput", null);
		int pKeyInputValueLength = pKeyInputValue.length();
		String pKeyInputTypeValue = ip.getParameterValue("pKeyInputType", null);

		if (pKeyInputValueLength != 0) {

			if (pKeyInputTypeValue.equals(cAscii)) {
				// BigInteger with signum 1 reads the bytes from getBytes as an unsigned number and
				// prints it as lowercase hex; the length kept is the character count.
				pKeyInputValue = String.format("%02x", new BigInteger(1, pKeyInputValue.getBytes()));
			} else {
				// HEXA input holds two characters per byte, so 0A1B counts as two bytes.
				pKeyInputValueLength = pKeyInputValueLength / 2;
			}

			ip.setParameterValueNoFire(cKeySize, String.valueOf(pKeyInputValueLength));

			// split the hexadecimal string into groups of two characters
			String[] array = pKeyInputValue.split("(?<=\\G..)");

			String concatString = "";
			String concatStringDefaultValue = "";

			// The \G lookbehind split yields pairs such as 41 and 42, which are joined with spaces
			// while the default gets one 00 per pair. The trailing space of each string is removed
			// after the loop, giving 41 42 and 00 00.
			for (String string : array) {
				concatString = concatString.concat(string).concat(" ");
				concatStringDefaultValue = concatStringDefaultValue.concat("00 ");
			}
			concatString = concatString.substring(0, concatString.length() - 1);
			concatStringDefaultValue = concatStringDefaultValue.substring(0, concatStringDefaultValue.length() - 1);

			RefParameter refpKey = ip.getRefParameter("pKey");

			refpKey.setArraySize(pKeyInputValueLength);
			refpKey.setDefaultValue(concatStringDefaultValue);

			ip.setParameterValueNoFire("pKey", concatString);

		} else {
			ip.setParameterValueNoFire("pKey", "00");
			ip.setParameterValueNoFire(cKeySize, "1");

			RefParameter refpKey = ip.getRefParameter("pKey");

			refpKey.setArraySize(1);
			refpKey.setDefaultValue("00");
		}
	}

	@Override
	public void setConfigurationState() {

		mclParamManager.setConfigurationState();
		String state = mclParamManager.getConfigurationState();

		Parameter pKeyParam = mclParamManager
				.getParam(mclParamManager.getIp().getParameter("pKey"));

		String secureHashAlgorithmValue = ip.getParameterValue("SecureHashAlgorithmType", null);
		// The generic state is overridden to Error when an HMAC algorithm has no valid pKey.
		if (secureHashAlgorithmValue.contains("HMAC") && !pKeyParam.hasValidValue()) {
			state = "Error";
		}
		mState = state;
	}

	@Override
	public List<String> getDependencyList() {
		return mclParamManager.fetchSharedComponentsDependency();
	}

	public static void main(String[] args) {

		// Debug entry point: registers this plugin view for IP names matching HASH.* and then
		// starts the main application.
		IpPluginManagement.registerViewForDebug(HASH.class, "HASH.*");
		STM32CubeMX.main(args);
	}
}
