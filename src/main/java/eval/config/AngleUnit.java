/*
 * Angle units for evaluation, each with the three-letter label that getLabel returns.
 */
package eval.config;

public enum AngleUnit {
	DEGREE("DEG"), RADIAN("RAD"), GRADIAN("GRA");

	private final String label;

	AngleUnit(String label) {
		this.label = label;
	}

	/**
	 * Short name shown in the display's status line.
	 */
	public String getLabel() {
		return label;
	}
}
