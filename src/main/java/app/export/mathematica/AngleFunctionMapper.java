package app.export.mathematica;

import eval.config.AngleUnit;
import eval.config.EvaluateConfig;

import java.util.HashMap;

/**
 * Maps function names to their output forms, depending on the angle unit.
 */
public class AngleFunctionMapper {

	/** Names of the trigonometric rewrite functions. */
	static final String[] trigRewriteNames = {
		"TrigExpand",
		"TrigReduce",
		"TrigToExp",
		"ComplexExpand",
	};

	/** Alternative function names and their replacements. */
	private static final HashMap<String,String> inverseFunctionNames;
	static {
		// Keys are stored in lower case and looked up with the name lower-cased, so "ArcSin" and
		// "arcsin" both map to "asin".
		inverseFunctionNames = new HashMap<>();
		inverseFunctionNames.put("arcsin", "asin");
		inverseFunctionNames.put("arcsinh", "asinh");
		inverseFunctionNames.put("arccos", "acos");
		inverseFunctionNames.put("arccosh", "acosh");
		inverseFunctionNames.put("arctan", "atan");
		inverseFunctionNames.put("arctanh", "atanh");
		inverseFunctionNames.put("ceiling", "ceil");
		inverseFunctionNames.put("ln", "log");
	}

	/** Gradian functions */
	private static final HashMap<String,String> gradianNames;
	/** Degree functions */
	private static final HashMap<String,String> degreeNames;

	static {
		gradianNames = new HashMap<>();
		degreeNames = new HashMap<>();
		// Each base name adds lower-case keys for itself and its "Arc" form, e.g. "sin" ->
		// "SinGradian" and "arccos" -> "ArcCosDegree".
		String[] names = {"Sin", "Cos", "Tan", "Cot", "Sec", "Csc"};
		for (String name : names) {
			gradianNames.put(name.toLowerCase(), name + "Gradian");
			gradianNames.put(("Arc" + name).toLowerCase(), "Arc" + name + "Gradian");
			degreeNames.put(name.toLowerCase(), name + "Degree");
			degreeNames.put(("Arc" + name).toLowerCase(), "Arc" + name + "Degree");
		}
		gradianNames.put("Arg".toLowerCase(), "ArgGradian");
		gradianNames.put("VectorAngle".toLowerCase(), "VectorAngleGradian");
		degreeNames.put("Arg".toLowerCase(), "ArgDegree");
		degreeNames.put("VectorAngle".toLowerCase(), "VectorAngleDegree");
	}

	/**
	 * Names without an alias are returned unchanged, keeping their original case.
	 */
	static String mapInverseName(String name, EvaluateConfig config) {
		return inverseFunctionNames.containsKey(name.toLowerCase())
		 ? inverseFunctionNames.get(name.toLowerCase()): name;
	}

	/**
	 * @param name Name
	 * @param argName Argument name
	 * @param config Translation config
	 * @return String representation of the function call
	 */
	static String wrapWithAngleUnit(String name, String argName, EvaluateConfig config) {
		// The argument is wrapped in its own parentheses so the scaling applies to all of it, e.g.
		// ("sin", "a+b", GRADIAN) -> "sin((a+b)*Pi/200)". DEGREE under the JSX engine scales by
		// Pi/180 instead of using the postfix "degree".
		switch (config.getAngleUnit()) {
			case DEGREE:
				return config.getEngineType() == EvaluateConfig.EngineType.JSX ? name + "((" + argName + ")*(Pi/180))":
					name + "((" + argName + ")degree)";
			case RADIAN:
				return name + "(" + argName + ")";
			case GRADIAN:
				return name + "((" + argName + ")*Pi/200)";
			default:
				throw new RuntimeException("Unexpected angle unit " + config.getAngleUnit());
		}
	}

	/**
	 * @param name Name
	 * @param argName Argument name
	 * @param config Translation config
	 * @return String representation of the function call
	 */
	static String wrapInverseWithAngleUnit(String name, String argName, EvaluateConfig config) {
		// The result is converted out of radians, and the outer parentheses keep the scaling bound
		// when embedded, e.g. ("asin", "x", DEGREE) -> "(asin(x)*180/Pi)".
		switch (config.getAngleUnit()) {
			case DEGREE:
				return "(" + name + "(" + argName + ")*180/Pi)";
			case RADIAN:
				return name + "(" + argName + ")";
			case GRADIAN:
				return "(" + name + "(" + argName + ")/Pi*200)";
			default:
				throw new RuntimeException("Unexpected angle unit " + config.getAngleUnit());
		}
	}

	/**
	 * Handle trigonometry functions and inverse trigonometry functions (degree, radian and gradian)
	 * @param name The trigonometry function name
	 * @param argName The argument name
	 * @param config Translation config
	 * @return The expression with modified angle unit
	 */
	public static String applyAngleUnitName(String name, String argName, EvaluateConfig config) {
		// This renames the function instead of scaling the argument. Names missing from the table
		// fall back to the original name, so non-angle functions pass through unchanged.
		String tmpName;
		if (config.getAngleUnit() == AngleUnit.DEGREE) {
			tmpName = degreeNames.get(name.toLowerCase());
		} else if (config.getAngleUnit() == AngleUnit.RADIAN) {
			tmpName = name;
		} else if (config.getAngleUnit() == AngleUnit.GRADIAN) {
			tmpName = gradianNames.get(name.toLowerCase());
		} else {
			// An unknown unit also falls back to the original name rather than throwing, unlike
			// the wrap methods.
			tmpName = null;
		}
		return (tmpName != null ? tmpName : name) + "(" + argName + ")";
	}
}
