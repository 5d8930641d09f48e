package eval.config;

import android.content.Context;

import app.config2.AppSettings;
import app.config2.FormatOptions;
import app.math.rules.number.NumberBase;
import app.stats.regression.RegressionType;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Class configuration which is used to config for evaluating an expression/variables
 *
 * <p>
 * Instances are created via the factory methods {@link #create()}, {@link #copyOf(EvaluateConfig)} or
 * {@link #fromContext(Context)}, or by the copy constructor {@link #EvaluateConfig(EvaluateConfig)}
 */
public class EvaluateConfig implements Serializable, Cloneable {
	/**
	 * A source of null leaves every setting at its default, so the result matches create(); see
	 * the copy constructor below.
	 */
	public static final int STATUS_OK = 0, STATUS_ERROR = 1;
	/**
	 * Trig unit when the library is running on
	 */
	private AngleUnit angleUnit = AngleUnit.RADIAN;
	/**
	 * Calculate type, e.g.
	 * {@link DecimalMode#DECIMAL}
	 * {@link DecimalMode#SYMBOLIC}
	 */
	private DecimalMode calculateType = DecimalMode.SYMBOLIC;
	/**
	 * List of symbols which will be kept instead of being evaluated.
	 * Example: \[x+x+1\] has an x which should be kept => x
	 */
	private final HashSet<String> keptVariables = new HashSet<>();

	/**
	 * Output format for complex numbers such as <i> x+iy </i>
	 */
	private OutputFormat complexOutput	= OutputFormat.COMPLEX;
	private OutputFormat 	outputFormat 	= OutputFormat.NORMAL;
	/**
	 * Set true if computing numbers which maybe complex such as sqrt(-1).
	 */
	private boolean 		complexMode 	= false;

	/**
	 * If set true, all variables will not be touched
	 */
	private boolean keepAllVariables = false;
	/**
	 * Handler which is used for univariate statistic evaluation such as min, max, mean, variance ...
	 */
	private NumberBase.BitWidth variableHandler = null;
	/**
	 *	Automatically simplify an expression
	 */
	private boolean autoSimplify = true;
	/**
	 * Single or multiple variable mode for statistics
	 */
	private RegressionType variableMode 	= RegressionType.SINGLE_VAR;
	private boolean 	   useCache 	= true;
	private boolean 	   showSteps 	= true;
	private boolean 	   trimZeros 	= true;
	private boolean 	   debug 		= false;
	/**
	 * Library engine type, can be {@link EngineType#SYMJA} or {@link EngineType#JSX}
	 */
	private EngineType engineType;

	/**
	 * Bare marker annotation with no checks. It does not limit the int values setScale accepts.
	 */
	public @interface ScaleMode {}
	/**
	 * Scale mode for big-decimal results
	 */
	private @ScaleMode int scale 		= 1;
	/**
	 * maxSteps has no setter, so it stays 100. copy() carries it over, and the copy constructor
	 * starts from the same default.
	 */
	private int maxSteps = 100;

	/**
	 * Engine type
	 */
	public enum EngineType {
		SYMJA,
		JSX
	}
	/**
	 * Build a config with default settings
	 *
	 */
	private EvaluateConfig() {
	}

	/**
	 * Copy constructor which has same settings with other evaluate config
	 *
	 * @param other other config
     */
	public EvaluateConfig(EvaluateConfig other) {
		if (other == null) return;
		// Several setters return void, so a chain must end at them. That is why the copying is
		// split into separate statements.
		this.setAngleUnit			(other.getAngleUnit())
			.setCalculateType		(other.getCalculateType());

		this.setOutputFormat(other.outputFormat)
			.setComplexOutput(other.complexOutput)
			.setComplexMode(other.complexMode);

		// The elements are copied into this instance's own set, so later changes to other's kept
		// variables do not show here.
		this.addVariables	(other.keptVariables);
		this.setKeepAllVariables(other.keepAllVariables);

		// The handler is shared by reference, not duplicated.
		this.setVariableHandler(other.variableHandler);
		this.setAutoSimplify(other.autoSimplify);
		this.setVariableMode(other.variableMode)
			.setUseCache(other.useCache);
		// create() leaves engineType null. Only fromOptions sets it, and always to SYMJA.
		this.setEngineType(other.engineType);
		this.setShowSteps(other.showSteps)
			.setTrimZeros(other.trimZeros);
		this.setScale(other.scale);

		// debug has no chainable setter, so it is assigned directly.
		this.debug = other.debug;
	}

	public static EvaluateConfig create() {
		return new EvaluateConfig();
	}

	/**
	 * Create user config from the app settings of the context
	 *
	 * @param c the context
	 * @return new formatted config
     */
	public static EvaluateConfig fromContext(Context c) {
		// Builds a new config from the current format options on every call.
		return fromOptions(AppSettings.getFormatOptions(c));
	}

	/**
	 * Copy the given config, or create a default one if it is null
	 *
	 * @return new config
	 */
	public static EvaluateConfig copyOf(EvaluateConfig other) {
		if (other != null) return other.copy();
		return new EvaluateConfig();
	}

	/**
	 * Create user config from {@link FormatOptions}
	 *
	 * @param options {@link FormatOptions}
	 * @return new formatted config
	 */
	private static EvaluateConfig fromOptions(FormatOptions options) {
		// complexMode, complexOutput, keepAllVariables, autoSimplify, variableMode and
		// variableHandler are not read from options, so they keep their defaults.
		EvaluateConfig config = new EvaluateConfig();
		config
				.setAngleUnit(options.getAngleUnit())
				.setCalculateType(options.isSymbolic() ? DecimalMode.SYMBOLIC : DecimalMode.DECIMAL)
				.setUseCache(options.isUseCache());
		config.setScale(options.getScale());
		config
				.setOutputFormat(options.getOutputFormat())
				.setEngineType(EngineType.SYMJA);
		config
				.addVariables(options.getVariables())
				.setShowSteps(options.isShowSteps())
				.setTrimZeros(options.isTrimZeros());
		// Independent variables join the same kept set as getVariables(). Duplicates are dropped
		// by the set.
		config.addVariable(options.getIndependentVariables());
		config.debug = options.isDebug();

		return config;
	}

	/**
	 * Determine statistical application has 1 or many variables
	 *
	 * @param variableMode mode, e.g. {@link RegressionType#SINGLE_VAR}
	 */
	public EvaluateConfig setVariableMode(RegressionType variableMode) {
		this.variableMode = variableMode;
		return this;
	}

	/**
	 * Set angle unit for trig calculation
	 *
	 * @param angleUnit to be set
     * @return evaluate config
     */
	public EvaluateConfig setAngleUnit(AngleUnit angleUnit) {
		this.angleUnit = angleUnit;
		return this;
	}

	/**
	 * Set calculate type
	 *
	 * @param calculateType to be set
     * @return evaluate config
     */
	public EvaluateConfig setCalculateType(DecimalMode calculateType) {
		this.calculateType = calculateType;
		return this;
	}

	/**
	 * Set the output format for complex numbers such as <i> x+iy </i>
	 */
	public EvaluateConfig setComplexOutput(OutputFormat format) {
		complexOutput = format;
		return this;
	}

	/**
	 * Add variables which is kept instead of being evaluated.
	 * Example: \[x+x+1\] has an x which should be kept => x
	 *
	 * @param varCollection to be kept
     */
	public EvaluateConfig addVariables(Set<String> varCollection) {
		// Elements are copied in, so later changes to varCollection do not affect this config.
		keptVariables.addAll(varCollection);
		return this;
	}

	/**
	 * Add a list of variables to be kept
	 * @param vars list var vars
     */
	public EvaluateConfig addVariable(String... vars) {
		// A null array throws NullPointerException. No arguments adds nothing.
		keptVariables.addAll(Arrays.asList(vars));
		return this;
	}

	public void setScale(@ScaleMode int scale) {
		this.scale = scale;
	}

	/**
	 * Set function to be invoked in Univariate statistics such min,max e,t,...
	 *
	 * @param variableHandler handler
     */
	public void setVariableHandler(NumberBase.BitWidth variableHandler) {
		this.variableHandler = variableHandler;
	}

	public void setEngineType(EngineType engineType) {
		this.engineType = engineType;
	}

	/**
	 * Enable or disable the cache
	 * @param useCache use or not
     */
	public void setUseCache(boolean useCache) {
		this.useCache = useCache;
	}

	public boolean isVariableKept(String var) {
		// keepAllVariables overrides the set: every name counts as kept, even one never added.
		if(keepAllVariables) return true;
		return keptVariables.contains(var);
	}

	public EvaluateConfig setOutputFormat(OutputFormat outputFormatType) {
		this.outputFormat = outputFormatType;
		return this;
	}

	/**
	 * Automatically simplify an expression
	 * @param autoSimplify simplify or not
     */
	public void setAutoSimplify(boolean autoSimplify) {
		this.autoSimplify = autoSimplify;
	}

	public boolean isUseCache() {
		return useCache;
	}

	/**
	 * Enable or disable complex mode
	 *
	 * @param complexMode complex mode
     */
	public EvaluateConfig setComplexMode(boolean complexMode) {
		this.complexMode = complexMode;
		return this;
	}

	public boolean isAutoSimplify() {
		return autoSimplify;
	}

	@Override
	public Object clone() {
		// Delegates to copy(), so it does not throw CloneNotSupportedException.
		return this.copy();
	}

	/**
	 * If set to true, all variables will not be touched
	 * @param keepAllVariables keep or not
     */
	public EvaluateConfig setKeepAllVariables(boolean keepAllVariables) {
		this.keepAllVariables = keepAllVariables;
		return this;
	}

	public OutputFormat getComplexOutput() {
		return complexOutput;
	}

	/**
	 * Return selected angle unit for trig evaluation
	 *
	 * @return angle unit
     */
	public AngleUnit getAngleUnit() {
		return angleUnit;
	}

	public EvaluateConfig setShowSteps(boolean showSteps) {
		this.showSteps = showSteps;
		return this;
	}

	public DecimalMode getCalculateType() {
		return calculateType;
	}

	public void setTrimZeros(boolean trimZeros) {
		this.trimZeros = trimZeros;
	}

	public OutputFormat getOutputFormat() {
		return outputFormat;
	}

	/**
	 * Enable/Disable debug for this evaluation
	 *
	 * @param debug set debug or not
     */
	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	/**
	 * Clear all variables inside the kept variables list
	 * @return {@link EvaluateConfig}
     */
	public EvaluateConfig clearVariables() {
		keptVariables.clear();
		return this;
	}

	public boolean isComplexMode() {
		return complexMode;
	}

	/**
	 * Create new object which has identical properties
	 *
	 * @return fresh object
	 */
	public EvaluateConfig copy() {
		// The copy constructor gives the copy its own keptVariables set.
		return new EvaluateConfig(this);
	}

	/**
	 * Return selected mode for statistics
	 * @return mode, e.g. {@link RegressionType#SINGLE_VAR}
     */
	public RegressionType getVariableMode() {
		return variableMode;
	}

	/**
	 * Return function selected for Univariate statistic report
	 * @return method
     */
	public NumberBase.BitWidth getVariableHandler() {
		return variableHandler;
	}
	public EngineType getEngineType() {
		return engineType;
	}

	public boolean isShowSteps() {
		return showSteps;
	}

	public boolean isTrimZeros() {
		return trimZeros;
	}

	public @ScaleMode int getScale() {
		return scale;
	}

	public boolean isDebug() {
		return debug;
	}

	public int getMaxSteps() {
		return maxSteps;
	}

	@Override
	public String toString() {
		// Only the first seven settings appear. Scale, engine, cache, steps, zeros and debug are
		// left out.
		return "EvaluateConfig{" +
				"angleUnit=" + angleUnit +
				", calculateType=" + calculateType +
				", outputFormatType=" + outputFormat +
				", complexOutputType=" + complexOutput +
				", complexMode=" + complexMode +
				", variablesToBeKept=" + keptVariables +
				", keepAllVariable=" + keepAllVariables +
				'}';
	}
}
