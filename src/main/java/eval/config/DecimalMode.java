/*
 * Result display modes whose labels are spelled exactly like their constant names.
 */
package eval.config;

public enum DecimalMode {
	DECIMAL("DECIMAL"), SYMBOLIC("SYMBOLIC");

	private final String label;

	DecimalMode(String label) {
		this.label = label;
	}

	/**
	 * Name shown in the display's status line.
	 */
	public String getLabel() {
		return label;
	}
}
