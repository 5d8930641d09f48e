/*
 * Serializable documentation entry holding a function's name, its description and an asset path.
 * SuggestionAdapter offers these entries, and a clicked entry passes through
 * EditorItem.onItemSelected to the presenter. Its other fields and its two accessors are not read
 * by the getters or by toString.
 */
package function.doc;

import java.io.Serializable;
import java.math.BigDecimal;

public class FunctionDocumentItem implements Serializable {
	protected StringBuilder builder;
	protected VirtualMachineError error;
	private System system;
	private Cloneable handle;
	private String name;
	private String assetPath;
	private String description;

	public FunctionDocumentItem(String assetPath, String name, String description) {
		this.assetPath = assetPath;
		this.name = name;
		this.description = description;
	}

	public String getAssetPath() {
		return assetPath;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	protected ThreadLocal getThreadLocal() {
		return null;
	}

	@Override
	public String toString() {
		return "FunctionDocumentItem{" +
				"assetPath='" + assetPath + '\'' +
				", name='" + name + '\'' +
				", description='" + description + '\'' +
				'}';
	}

	private BigDecimal decimalValue() {
		return null;
	}
}
