package com.st.microxplorer.plugins.ip.hash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.st.microxplorer.mcu.IP;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.IPUIPlugin;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.IpPluginManagement;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.util.Arrays;

import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

/**
 * Tests the HASH plug-in: key derivation from pKeyInput, clearing for non-HMAC algorithms,
 * validity state, view and dependencies.
 */
public class HASHTest {

	/**
	 * Only the names listed here get a RefParameter, so pKey must stay listed for
	 * getRefParameter("pKey") to work.
	 */
	private IP ip = new IP("HASH", "SecureHashAlgorithmType", "pKeyInputType", "pKeyInput", "pKey", "KeySize");
	private IPUIPlugin plugin;

	/**
	 * Values are set without firing so the plug-in first sees them in onEnable.
	 */
	private void enable(String algorithm, String inputType, String input) {
		ip.setParameterValueNoFire("SecureHashAlgorithmType", algorithm);
		ip.setParameterValueNoFire("pKeyInputType", inputType);
		ip.setParameterValueNoFire("pKeyInput", input);
		IpPluginManagement.registerViewForDebug(HASH.class, "HASH.*");
		plugin = IpPluginManagement.enablePlugin(ip);
	}

	/**
	 * Every test must call enable, or plugin is null here; tests that already disabled it rely on
	 * a second onDisable being harmless.
	 */
	@After
	public void disable() {
		plugin.onDisable();
	}

	private void assertKey(String pKey, String keySize, int arraySize) {
		assertEquals(pKey, ip.getParameterValue("pKey", null));
		assertEquals(keySize, ip.getParameterValue("KeySize", null));
		assertEquals(arraySize, ip.getRefParameter("pKey").getArraySize());
	}

	@Test
	public void hmacKeyFollowsInput() {
		enable("HMAC_SHA256", "HEXA", "");
		ip.setParameterValue("pKeyInput", "0A1B");
		// Hex "0A1B" gives two bytes, so the key is "0A 1B", KeySize "2" and the array size 2.
		assertKey("0A 1B", "2", 2);
		assertEquals("00 00", ip.getRefParameter("pKey").getDefaultValue());
		// Not fired, so only the next pKeyInput change recomputes the key.
		ip.setParameterValueNoFire("pKeyInputType", "ASCII");
		ip.setParameterValue("pKeyInput", "ab");
		// ASCII "ab" is bytes 0x61 0x62.
		assertKey("61 62", "2", 2);
		ip.setParameterValue("pKeyInput", "");
		// Empty input still gives one zero byte, not an empty key.
		assertKey("00", "1", 1);
	}

	@Test
	public void nonHmacClearsKeyAndOtherInstancesAreIgnored() {
		enable("HMAC_SHA1", "HEXA", "0A1B");
		ip.setParameterValueNoFire("SecureHashAlgorithmType", "SHA1");
		// An event from another instance with the same parameter name must leave this key
		// unchanged.
		new IP("HASH2", "pKeyInput").setParameterValue("pKeyInput", "");
		assertKey("0A 1B", "2", 2);
		ip.setParameterValue("SecureHashAlgorithmType", "SHA1");
		// Only a fired algorithm change clears the key.
		assertKey("__NULL", null, 0);
	}

	@Test
	public void enableRestoresArraySizeAndDefault() {
		// Set before enable, so onEnable must take size and default from the existing pKey, even
		// for SHA1.
		ip.setParameterValueNoFire("pKey", "0A 1B");
		enable("SHA1", "HEXA", "0A1B");
		assertEquals(2, ip.getRefParameter("pKey").getArraySize());
		assertEquals("0A 1B", ip.getRefParameter("pKey").getDefaultValue());
		plugin.onDisable();
		enable("HMAC_SHA1", "HEXA", "");
		assertKey("00", "1", 1);
	}

	@Test
	public void disabledPluginIgnoresEvents() {
		enable("HMAC_SHA1", "HEXA", "0A1B");
		plugin.onDisable();
		ip.setParameterValue("pKeyInput", "");
		assertKey("0A 1B", "2", 2);
	}

	@Test
	public void configurationStateFollowsKeyValidity() {
		enable("HMAC_SHA1", "HEXA", "0A1B");
		plugin.setConfigurationState();
		assertEquals("OK", plugin.getState());
		// "abc" is split as "ab c", which is not a run of two-digit hex bytes, so the state
		// becomes Error.
		ip.setParameterValue("pKeyInput", "abc");
		plugin.setConfigurationState();
		assertEquals("Error", plugin.getState());
	}

	/**
	 * Depth-first search by component name; null if absent, and a matching component must be a
	 * JTextField.
	 */
	private JTextField field(Container container, String name) {
		for (Component clComponent : container.getComponents()) {
			if (name.equals(clComponent.getName())) {
				return (JTextField) clComponent;
			}
			JTextField clField = clComponent instanceof Container ? field((Container) clComponent, name) : null;
			if (clField != null) {
				return clField;
			}
		}
		return null;
	}

	@Test
	public void viewRecomputesKeyOnEnter() {
		enable("HMAC_SHA1", "HEXA", "0A1B");
		Container panel = (Container) plugin.getUI();
		field(panel, "pKeyInput").setText("abc");
		// Simulates Enter in the field.
		field(panel, "pKeyInput").postActionEvent();
		assertEquals("ab c", field(panel, "pKey").getText());
		assertEquals(Color.PINK, field(panel, "pKeyInput").getBackground());
		assertSame(panel, plugin.getUI());
	}

	@Test
	public void dependenciesAreSharedComponents() {
		ip.getSharedComponents().add("RNG");
		enable("SHA1", "HEXA", "");
		assertEquals(Arrays.asList("RNG"), plugin.getDependencyList());
	}
}
