// Stand-in for the Bukkit 1.8 API, which is not served here: colour code translation only.
package org.bukkit;

public final class ChatColor {
	/** The colour and format codes that may follow the colour character. */
	private static final String CODES = "0123456789abcdefklmnor";

	private ChatColor() {
	}

	/** Replaces altColorChar by the colour character wherever a valid code follows it. */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		StringBuilder text = new StringBuilder(textToTranslate);
		for (int i = 0; i + 1 < text.length(); i++) {
			if (text.charAt(i) == altColorChar && CODES.indexOf(Character.toLowerCase(text.charAt(i + 1))) >= 0) {
				text.setCharAt(i, '\u00A7');
			}
		}
		return text.toString();
	}
}
