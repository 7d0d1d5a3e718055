/*
 * Defines a Ruby class Report, with Sequel::Model as its superclass, when loaded into a JRuby
 * runtime, and supplies the Java bodies of its Ruby methods. build_filter walks the records of the
 * report_filters association. From each record's filter_type and parameter strings it appends a
 * SQL fragment with bind values to a conditions list, and category filters also add join specs.
 * Every date preset goes through a private add_*_filter method that ends in add_date_range_filter.
 * merge_filter_conditions then flattens the list into one AND-joined string followed by its
 * values, and build_filter returns that beside the joins. Call sites, block bodies and string
 * bytes are shared by index across all methods, so indexes must match the tables built in the
 * constructor and static initializer.
 */
package src;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyArray;
import org.jruby.RubyBoolean;
import org.jruby.RubyClass;
import org.jruby.RubyFixnum;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubyModule;
import org.jruby.RubyRange;
import org.jruby.RubyRegexp;
import org.jruby.RubyString;
import org.jruby.anno.JRubyMethod;
import org.jruby.ast.executable.AbstractScript;
import org.jruby.exceptions.JumpException;
import org.jruby.internal.runtime.methods.CallConfiguration;
import org.jruby.javasupport.util.RuntimeHelpers;
import org.jruby.runtime.Arity;
import org.jruby.runtime.Block;
import org.jruby.runtime.BlockBody;
import org.jruby.runtime.CallSite;
import org.jruby.runtime.DynamicScope;
import org.jruby.runtime.ThreadContext;
import org.jruby.runtime.builtin.IRubyObject;
import org.jruby.util.ByteList;

/**
 * Extends AbstractScript, which supplies callSites, filename and the getCallSite, getConstant,
 * getSymbol and getFixnum caches used throughout; one instance backs every Report method bound to
 * it by RuntimeHelpers.def.
 */
public class report extends AbstractScript {
	/**
	 * Class object for this script, looked up by name once in the constructor.
	 */
	private final Class clazz;
	/**
	 * Body of the per-filter block in build_filter, created on first use; blockBody1 and
	 * blockBody2 hold the two map blocks of merge_filter_conditions the same way.
	 */
	private BlockBody blockBody0;
	private BlockBody blockBody1;
	private BlockBody blockBody2;
	/**
	 * Static byte table shared by all instances: the static initializer fills each of its 32 slots
	 * and getByteList reads it, so a new string needs a free index and possibly a larger array.
	 */
	private static final ByteList[] byteLists = new ByteList[32];

	/**
	 * Sets up the per-instance tables before any Ruby code runs: the script's file name, the call
	 * site array, and the symbol, fixnum and constant caches, whose sizes must exceed the highest
	 * index later passed to getSymbol (3), getFixnum (8) and getConstant (51).
	 */
	public report() {
		try {
			// Class.forName throws the checked ClassNotFoundException; the catch passes it on
			// unchanged through rethrow instead of wrapping it.
			clazz = Class.forName("src.report");
			// filename is the inherited field naming the Ruby file reported for this script;
			// setPosition uses the same literal.
			filename = "src/report.rb";
			// Index i here is the one passed to getCallSite(i), so the length must exceed the
			// highest index used (187). Repeated names such as === and << mostly get separate
			// sites, each with its own method cache; site 138 (-) is the exception, shared by
			// four calls.
			CallSite[] sites = new CallSite[188];
			// setFunctionalCallSite marks calls written with arguments but no receiver,
			// setVariableCallSite marks bare names with neither, and setCallSite marks ordinary
			// receiver calls; the first two kinds may reach private methods, which is how the
			// private add_*_filter helpers get called.
			setFunctionalCallSite(sites, 0, "Model");
			setFunctionalCallSite(sites, 1, "has_many");
			setCallSite(sites, 2, "each");
			setVariableCallSite(sites, 3, "report_filters");
			setCallSite(sites, 4, "filter_type");
			setCallSite(sites, 5, "===");
			setCallSite(sites, 6, "parameter");
			setCallSite(sites, 7, "===");
			setCallSite(sites, 8, "<<");
			// Sites 5 to 30 serve the eight date presets in block 0: for each, one === test, one
			// << append and one bare call to the matching add_*_filter method.
			setVariableCallSite(sites, 9, "add_today_filter");
			setCallSite(sites, 10, "===");
			setCallSite(sites, 11, "<<");
			setVariableCallSite(sites, 12, "add_yesterday_filter");
			setCallSite(sites, 13, "===");
			setCallSite(sites, 14, "<<");
			setVariableCallSite(sites, 15, "add_this_week_filter");
			setCallSite(sites, 16, "===");
			setCallSite(sites, 17, "<<");
			setVariableCallSite(sites, 18, "add_last_week_filter");
			setCallSite(sites, 19, "===");
			setCallSite(sites, 20, "<<");
			setVariableCallSite(sites, 21, "add_this_month_filter");
			setCallSite(sites, 22, "===");
			setCallSite(sites, 23, "<<");
			setVariableCallSite(sites, 24, "add_last_month_filter");
			setCallSite(sites, 25, "===");
			setCallSite(sites, 26, "<<");
			setVariableCallSite(sites, 27, "add_this_year_filter");
			setCallSite(sites, 28, "===");
			setCallSite(sites, 29, "<<");
			setVariableCallSite(sites, 30, "add_last_year_filter");
			// Sites 31 to 78 form four groups of twelve for the is not, is, before and after date
			// operators, each holding ===, match, parameter, <<, h2_format, Date new and three
			// to_i over [] pairs for the year, month and day groups.
			setCallSite(sites, 31, "===");
			setCallSite(sites, 32, "match");
			setCallSite(sites, 33, "parameter");
			setCallSite(sites, 34, "<<");
			setCallSite(sites, 35, "h2_format");
			setCallSite(sites, 36, "new");
			setCallSite(sites, 37, "to_i");
			setCallSite(sites, 38, "[]");
			setCallSite(sites, 39, "to_i");
			setCallSite(sites, 40, "[]");
			setCallSite(sites, 41, "to_i");
			setCallSite(sites, 42, "[]");
			setCallSite(sites, 43, "===");
			setCallSite(sites, 44, "match");
			setCallSite(sites, 45, "parameter");
			setCallSite(sites, 46, "<<");
			setCallSite(sites, 47, "h2_format");
			setCallSite(sites, 48, "new");
			setCallSite(sites, 49, "to_i");
			setCallSite(sites, 50, "[]");
			setCallSite(sites, 51, "to_i");
			setCallSite(sites, 52, "[]");
			setCallSite(sites, 53, "to_i");
			setCallSite(sites, 54, "[]");
			setCallSite(sites, 55, "===");
			setCallSite(sites, 56, "match");
			setCallSite(sites, 57, "parameter");
			setCallSite(sites, 58, "<<");
			setCallSite(sites, 59, "h2_format");
			setCallSite(sites, 60, "new");
			setCallSite(sites, 61, "to_i");
			setCallSite(sites, 62, "[]");
			setCallSite(sites, 63, "to_i");
			setCallSite(sites, 64, "[]");
			setCallSite(sites, 65, "to_i");
			setCallSite(sites, 66, "[]");
			setCallSite(sites, 67, "===");
			setCallSite(sites, 68, "match");
			setCallSite(sites, 69, "parameter");
			setCallSite(sites, 70, "<<");
			setCallSite(sites, 71, "h2_format");
			setCallSite(sites, 72, "new");
			setCallSite(sites, 73, "to_i");
			setCallSite(sites, 74, "[]");
			setCallSite(sites, 75, "to_i");
			setCallSite(sites, 76, "[]");
			setCallSite(sites, 77, "to_i");
			setCallSite(sites, 78, "[]");
			// Sites 79 to 107 serve category filters: site 80 appends the join, and each of the
			// four operators then uses ===, <<, strip, [], parameter and length.
			setCallSite(sites, 79, "===");
			setCallSite(sites, 80, "<<");
			setCallSite(sites, 81, "parameter");
			setCallSite(sites, 82, "===");
			setCallSite(sites, 83, "<<");
			setCallSite(sites, 84, "strip");
			setCallSite(sites, 85, "[]");
			setCallSite(sites, 86, "parameter");
			setCallSite(sites, 87, "length");
			setCallSite(sites, 88, "===");
			setCallSite(sites, 89, "<<");
			setCallSite(sites, 90, "strip");
			setCallSite(sites, 91, "[]");
			setCallSite(sites, 92, "parameter");
			setCallSite(sites, 93, "length");
			setCallSite(sites, 94, "===");
			setCallSite(sites, 95, "<<");
			setCallSite(sites, 96, "strip");
			setCallSite(sites, 97, "[]");
			setCallSite(sites, 98, "parameter");
			setCallSite(sites, 99, "length");
			setCallSite(sites, 100, "===");
			setCallSite(sites, 101, "<<");
			setCallSite(sites, 102, "strip");
			setCallSite(sites, 103, "[]");
			setCallSite(sites, 104, "parameter");
			setCallSite(sites, 105, "length");
			setCallSite(sites, 106, "===");
			setCallSite(sites, 107, "<<");
			// Sites 108 and 109 compare the billable filter's parameter with the literal yes.
			setCallSite(sites, 108, "==");
			setCallSite(sites, 109, "parameter");
			// Sites 110 to 118 belong to build_filter's merge call and to the join, map, [] and
			// flatten calls of merge_filter_conditions and its two blocks.
			setFunctionalCallSite(sites, 110, "merge_filter_conditions");
			setVariableCallSite(sites, 111, "private");
			setCallSite(sites, 112, "join");
			setCallSite(sites, 113, "map");
			setCallSite(sites, 114, "[]");
			setCallSite(sites, 115, "flatten");
			setCallSite(sites, 116, "map");
			setCallSite(sites, 117, "[]");
			setCallSite(sites, 118, "flatten");
			// Sites 119 to 121 format the two range ends in add_date_range_filter; the sites from
			// 122 on belong to the eight preset methods in the order they are defined.
			setCallSite(sites, 119, "h2_format");
			setCallSite(sites, 120, "h2_format");
			setCallSite(sites, 121, "+");
			setFunctionalCallSite(sites, 122, "add_date_range_filter");
			setCallSite(sites, 123, "today");
			setCallSite(sites, 124, "today");
			setFunctionalCallSite(sites, 125, "add_date_range_filter");
			setCallSite(sites, 126, "-");
			setCallSite(sites, 127, "today");
			setCallSite(sites, 128, "-");
			setCallSite(sites, 129, "today");
			setCallSite(sites, 130, "today");
			setCallSite(sites, 131, "-");
			setCallSite(sites, 132, "wday");
			setCallSite(sites, 133, "+");
			setCallSite(sites, 134, "-");
			setCallSite(sites, 135, "wday");
			setFunctionalCallSite(sites, 136, "add_date_range_filter");
			setCallSite(sites, 137, "today");
			setCallSite(sites, 138, "-");
			setCallSite(sites, 139, "wday");
			setCallSite(sites, 140, "-");
			setFunctionalCallSite(sites, 141, "add_date_range_filter");
			setCallSite(sites, 142, "today");
			setCallSite(sites, 143, "==");
			setCallSite(sites, 144, "month");
			setCallSite(sites, 145, "+");
			setCallSite(sites, 146, "year");
			setCallSite(sites, 147, "year");
			setCallSite(sites, 148, "==");
			setCallSite(sites, 149, "month");
			setCallSite(sites, 150, "+");
			setCallSite(sites, 151, "month");
			setFunctionalCallSite(sites, 152, "add_date_range_filter");
			setCallSite(sites, 153, "new");
			setCallSite(sites, 154, "year");
			setCallSite(sites, 155, "month");
			setCallSite(sites, 156, "new");
			setCallSite(sites, 157, "today");
			setCallSite(sites, 158, "==");
			setCallSite(sites, 159, "-");
			setCallSite(sites, 160, "month");
			setCallSite(sites, 161, "-");
			setCallSite(sites, 162, "year");
			setCallSite(sites, 163, "year");
			setCallSite(sites, 164, "==");
			setCallSite(sites, 165, "-");
			setCallSite(sites, 166, "month");
			setCallSite(sites, 167, "-");
			setCallSite(sites, 168, "month");
			setFunctionalCallSite(sites, 169, "add_date_range_filter");
			setCallSite(sites, 170, "new");
			setCallSite(sites, 171, "new");
			setCallSite(sites, 172, "year");
			setCallSite(sites, 173, "month");
			setCallSite(sites, 174, "today");
			setFunctionalCallSite(sites, 175, "add_date_range_filter");
			setCallSite(sites, 176, "new");
			setCallSite(sites, 177, "year");
			setCallSite(sites, 178, "new");
			setCallSite(sites, 179, "year");
			setCallSite(sites, 180, "today");
			setFunctionalCallSite(sites, 181, "add_date_range_filter");
			setCallSite(sites, 182, "new");
			setCallSite(sites, 183, "-");
			setCallSite(sites, 184, "year");
			setCallSite(sites, 185, "new");
			setCallSite(sites, 186, "-");
			setCallSite(sites, 187, "year");
			callSites = sites;
			// Four symbols (report_filters, categories, id, category_id), nine fixnum slots and 52
			// constant lookup slots, one per getConstant index used below.
			initSymbols(4);
			initFixnums(9);
			initConstants(52);
		} catch (Throwable t) {
			// rethrow always throws; the throw keyword here is what Java needs so that the final
			// field clazz counts as assigned on every normal exit.
			throw rethrow(t);
		}
	}

	/**
	 * Run when the file is loaded: it evaluates the class body of Report, the only thing this
	 * script executes at top level, and returns its value.
	 */
	@JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0, rest = false)
	public IRubyObject __file__(ThreadContext context, IRubyObject self, Block block) {
		setPosition(context, 0);
		return class_0$RUBY$Report(context, self, Block.NULL_BLOCK);
	}

	/**
	 * Runs the class body of Report: resolves the superclass, opens the class, sets the filter
	 * string constants, then installs each method with RuntimeHelpers.def by pairing a Ruby name
	 * with a Java method name in this script.
	 */
	public IRubyObject class_0$RUBY$Report(ThreadContext context, IRubyObject self, Block block) {
		Ruby runtime = context.getRuntime();
		IRubyObject nil = runtime.getNil();
		// Sequel::Model, resolved as a constant when Sequel is a module
		RubyClass superClass = RuntimeHelpers.prepareSuperClass(runtime,
				RuntimeHelpers.checkIsModule(getConstant(context, "Sequel", 0)) instanceof RubyModule
						? ((RubyModule) getConstant(context, "Sequel", 1)).fastGetConstantFrom("Model")
						: getCallSite(0).call(context, self, getConstant(context, "Sequel", 2)));
		// Opens Report in the current lexical namespace, creating it with superClass the first
		// time and reusing the class already defined there otherwise.
		RubyClass reportClass = RuntimeHelpers.prepareClassNamespace(context, nil)
				.defineOrGetClassUnder("Report", superClass);
		// Pushes the class as frame and scope for its body; postCompiledClass in the finally block
		// pops it, so an exception from any definition still leaves the context balanced.
		context.preCompiledClass(reportClass, new String[0]);
		// Starts every local slot of the class body's scope at nil.
		Arrays.fill(context.getCurrentScope().getValues(), nil);
		try {
			setPosition(context, 1);
			// has_many :report_filters declares the Sequel association whose reader,
			// report_filters, build_filter iterates.
			getCallSite(1).call(context, reportClass, reportClass, getSymbol(runtime, 0, "report_filters"));
			setPosition(context, 3);
			// The three filter type names that block 0 compares filter_type against; each constant
			// is a new String sharing bytes from byteLists.
			context.setConstantInCurrent("DATE", runtime.newStringShared(getByteList(0)));
			setPosition(context, 4);
			context.setConstantInCurrent("CATEGORY", runtime.newStringShared(getByteList(1)));
			setPosition(context, 5);
			context.setConstantInCurrent("BILLABLE", runtime.newStringShared(getByteList(2)));
			setPosition(context, 7);
			// The eight date preset names, each matched whole against the parameter of a date
			// filter.
			context.setConstantInCurrent("TODAY", runtime.newStringShared(getByteList(3)));
			setPosition(context, 8);
			context.setConstantInCurrent("YESTERDAY", runtime.newStringShared(getByteList(4)));
			setPosition(context, 9);
			context.setConstantInCurrent("THIS_WEEK", runtime.newStringShared(getByteList(5)));
			setPosition(context, 10);
			context.setConstantInCurrent("LAST_WEEK", runtime.newStringShared(getByteList(6)));
			setPosition(context, 11);
			context.setConstantInCurrent("THIS_MONTH", runtime.newStringShared(getByteList(7)));
			setPosition(context, 12);
			context.setConstantInCurrent("LAST_MONTH", runtime.newStringShared(getByteList(8)));
			setPosition(context, 13);
			context.setConstantInCurrent("THIS_YEAR", runtime.newStringShared(getByteList(9)));
			setPosition(context, 14);
			context.setConstantInCurrent("LAST_YEAR", runtime.newStringShared(getByteList(10)));
			setPosition(context, 15);
			// The operator words a parameter must begin with, followed by a date for date filters
			// or by a value for category filters; block 0 builds its regexps and slice offsets
			// from these at run time, so editing one changes both matching and slicing.
			context.setConstantInCurrent("IS", runtime.newStringShared(getByteList(11)));
			setPosition(context, 16);
			context.setConstantInCurrent("IS_NOT", runtime.newStringShared(getByteList(12)));
			setPosition(context, 17);
			context.setConstantInCurrent("BEFORE", runtime.newStringShared(getByteList(13)));
			setPosition(context, 18);
			context.setConstantInCurrent("AFTER", runtime.newStringShared(getByteList(14)));
			setPosition(context, 19);
			context.setConstantInCurrent("CONTAINS", runtime.newStringShared(getByteList(15)));
			setPosition(context, 20);
			context.setConstantInCurrent("DOES_NOT_CONTAIN", runtime.newStringShared(getByteList(16)));
			setPosition(context, 24);
			// build_filter is the only method defined before the private call, so it stays public;
			// its scope keeps conditions in slot 0 and joins in slot 1, matching the names passed
			// here.
			RuntimeHelpers.def(context, reportClass, this, "build_filter", "method__1$RUBY$build_filter",
					RuntimeHelpers.constructStringArray("conditions", "joins"), 0, 0, 0, -1,
					CallConfiguration.FRAME_AND_SCOPE);
			setPosition(context, 83);
			// A bare private call with no arguments makes the methods defined after it in this
			// class body private, so merge_filter_conditions and the add_*_filter helpers can only
			// be reached by receiverless calls, as this script makes them.
			getCallSite(111).call(context, reportClass, reportClass);
			setPosition(context, 85);
			// FRAME_AND_SCOPE gives merge_filter_conditions a real scope for its three named
			// locals, which its Java body reads through getCurrentScope; build_filter is set up
			// the same way.
			RuntimeHelpers.def(context, reportClass, this, "merge_filter_conditions",
					"method__2$RUBY$merge_filter_conditions",
					RuntimeHelpers.constructStringArray("conditions", "conditions_string", "conditions_values"), 1, 1,
					0, -1, CallConfiguration.FRAME_AND_SCOPE);
			setPosition(context, 92);
			// add_date_range_filter keeps both arguments in Java locals and never reads
			// getCurrentScope, so FRAME_ONLY is given and no scope is allocated.
			RuntimeHelpers.def(context, reportClass, this, "add_date_range_filter",
					"method__3$RUBY$add_date_range_filter",
					RuntimeHelpers.constructStringArray("start_date", "end_date"), 2, 2, 0, -1,
					CallConfiguration.FRAME_ONLY);
			setPosition(context, 98);
			// The preset methods also keep their locals in Java variables and get only a dummy
			// scope; the name arrays list the locals each one assigns.
			RuntimeHelpers.def(context, reportClass, this, "add_today_filter", "method__4$RUBY$add_today_filter",
					new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
			setPosition(context, 102);
			RuntimeHelpers.def(context, reportClass, this, "add_yesterday_filter",
					"method__5$RUBY$add_yesterday_filter", new String[0], 0, 0, 0, -1,
					CallConfiguration.FRAME_AND_DUMMY_SCOPE);
			setPosition(context, 106);
			RuntimeHelpers.def(context, reportClass, this, "add_this_week_filter",
					"method__6$RUBY$add_this_week_filter",
					RuntimeHelpers.constructStringArray("date", "start_date", "end_date"), 0, 0, 0, -1,
					CallConfiguration.FRAME_AND_DUMMY_SCOPE);
			setPosition(context, 113);
			RuntimeHelpers.def(context, reportClass, this, "add_last_week_filter",
					"method__7$RUBY$add_last_week_filter",
					RuntimeHelpers.constructStringArray("date", "end_date", "start_date"), 0, 0, 0, -1,
					CallConfiguration.FRAME_AND_DUMMY_SCOPE);
			setPosition(context, 120);
			RuntimeHelpers.def(context, reportClass, this, "add_this_month_filter",
					"method__8$RUBY$add_this_month_filter",
					RuntimeHelpers.constructStringArray("date", "end_year", "end_month"), 0, 0, 0, -1,
					CallConfiguration.FRAME_AND_DUMMY_SCOPE);
			setPosition(context, 127);
			RuntimeHelpers.def(context, reportClass, this, "add_last_month_filter",
					"method__9$RUBY$add_last_month_filter",
					RuntimeHelpers.constructStringArray("date", "begin_year", "begin_month"), 0, 0, 0, -1,
					CallConfiguration.FRAME_AND_DUMMY_SCOPE);
			setPosition(context, 134);
			RuntimeHelpers.def(context, reportClass, this, "add_this_year_filter",
					"method__10$RUBY$add_this_year_filter", RuntimeHelpers.constructStringArray("date"), 0, 0, 0, -1,
					CallConfiguration.FRAME_AND_DUMMY_SCOPE);
			setPosition(context, 139);
			// The result of this last def becomes the value of the class body, of __file__ and of
			// load.
			return RuntimeHelpers.def(context, reportClass, this, "add_last_year_filter",
					"method__11$RUBY$add_last_year_filter", RuntimeHelpers.constructStringArray("date"), 0, 0, 0, -1,
					CallConfiguration.FRAME_AND_DUMMY_SCOPE);
		} finally {
			context.postCompiledClass();
		}
	}

	/**
	 * Returns a two-element array: the merged conditions (one SQL string followed by its bind
	 * values) and the list of join specs. Each call starts from fresh empty lists, so repeated
	 * calls do not accumulate entries.
	 */
	@JRubyMethod(name = "build_filter", frame = true, required = 0, optional = 0, rest = false)
	public IRubyObject method__1$RUBY$build_filter(ThreadContext context, IRubyObject self, Block block) {
		Ruby runtime = context.getRuntime();
		IRubyObject nil = runtime.getNil();
		DynamicScope dynamicScope = context.getCurrentScope();
		// Clears both scope slots to nil before they are assigned.
		Arrays.fill(dynamicScope.getValues(), nil);
		setPosition(context, 25);
		// conditions: a list of [sql, values...] arrays that block 0 appends to through its
		// captured scope.
		dynamicScope.setValueZeroDepthZero(runtime.newArray());
		setPosition(context, 26);
		// joins: receives one [:categories, {:id => :category_id}] entry per category filter.
		dynamicScope.setValueOneDepthZero(runtime.newArray());
		setPosition(context, 28);
		// Calls report_filters on self and passes each record to block 0; the block's return
		// values are discarded, and only what it appends to the two lists counts.
		getCallSite(2).callIter(context, self, getCallSite(3).call(context, self, self),
				RuntimeHelpers.createBlock(context, self, getBlockBody0(context)));
		setPosition(context, 79);
		// Replaces the list of condition arrays with the single flat array from
		// merge_filter_conditions.
		dynamicScope.setValueZeroDepthZero(getCallSite(110).call(context, self, self,
				dynamicScope.getValueZeroDepthZeroOrNil(nil)));
		setPosition(context, 80);
		// newArrayNoCopy wraps the freshly built Java array directly as the Ruby result.
		return RubyArray.newArrayNoCopy(runtime, RuntimeHelpers.constructObjectArray(
				dynamicScope.getValueZeroDepthZeroOrNil(nil), dynamicScope.getValueOneDepthZeroOrNil(nil)));
	}

	/**
	 * Handles one filter record: filter_type picks a branch by === against DATE, CATEGORY and
	 * BILLABLE, and within a branch the parameter picks the operator, so at most one entry is
	 * appended to conditions. A record that matches no case appends nothing and the block returns
	 * nil.
	 */
	public IRubyObject block_0$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject filter) {
		Ruby runtime = context.getRuntime();
		IRubyObject nil = runtime.getNil();
		// the captured scope holds build_filter's conditions (slot 0) and joins (slot 1)
		DynamicScope dynamicScope = context.getCurrentScope();
		// a redo restarts the block body
		while (true) {
			try {
				setPosition(context, 29);
				IRubyObject type = getCallSite(4).call(context, self, filter);
				context.pollThreadEvents();
				setPosition(context, 30);
				IRubyObject result;
				if (RuntimeHelpers.invokeEqqForCaseWhen(getConstant(context, "DATE", 3), type, getCallSite(5),
						context, self).isTrue()) {
					setPosition(context, 31);
					// Date presets are whole-string matches by String#===, so extra spaces or
					// different letter case fall through to the operator regexps.
					IRubyObject param = getCallSite(6).call(context, self, filter);
					context.pollThreadEvents();
					setPosition(context, 32);
					if (RuntimeHelpers.invokeEqqForCaseWhen(getConstant(context, "TODAY", 4), param, getCallSite(7),
							context, self).isTrue()) {
						setPosition(context, 33);
						// Appends the [sql, start, end] array that add_today_filter returns; the
						// seven branches below do the same with their own presets.
						result = getCallSite(8).call(context, self,
								dynamicScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil),
								getCallSite(9).call(context, self, self));
					} else {
						setPosition(context, 34);
						if (RuntimeHelpers.invokeEqqForCaseWhen(getConstant(context, "YESTERDAY", 5), param,
								getCallSite(10), context, self).isTrue()) {
							setPosition(context, 35);
							result = getCallSite(11).call(context, self,
									dynamicScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil),
									getCallSite(12).call(context, self, self));
						} else {
							setPosition(context, 36);
							if (RuntimeHelpers.invokeEqqForCaseWhen(getConstant(context, "THIS_WEEK", 6), param,
									getCallSite(13), context, self).isTrue()) {
								setPosition(context, 37);
								result = getCallSite(14).call(context, self,
										dynamicScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil),
										getCallSite(15).call(context, self, self));
							} else {
								setPosition(context, 38);
								if (RuntimeHelpers.invokeEqqForCaseWhen(getConstant(context, "LAST_WEEK", 7), param,
										getCallSite(16), context, self).isTrue()) {
									setPosition(context, 39);
									result = getCallSite(17).call(context, self,
											dynamicScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil),
											getCallSite(18).call(context, self, self));
								} else {
									setPosition(context, 40);
									if (RuntimeHelpers.invokeEqqForCaseWhen(getConstant(context, "THIS_MONTH", 8),
											param, getCallSite(19), context, self).isTrue()) {
										setPosition(context, 41);
										result = getCallSite(20).call(context, self,
												dynamicScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil),
												getCallSite(21).call(context, self, self));
									} else {
										setPosition(context, 42);
										if (RuntimeHelpers.invokeEqqForCaseWhen(getConstant(context, "LAST_MONTH", 9),
												param, getCallSite(22), context, self).isTrue()) {
											setPosition(context, 43);
											result = getCallSite(23).call(context, self,
													dynamicScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil),
													getCallSite(24).call(context, self, self));
										} else {
											setPosition(context, 44);
											if (RuntimeHelpers.invokeEqqForCaseWhen(getConstant(context, "THIS_YEAR", 10),
													param, getCallSite(25), context, self).isTrue()) {
												setPosition(context, 45);
												result = getCallSite(26).call(context, self,
														dynamicScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil),
														getCallSite(27).call(context, self, self));
											} else {
												setPosition(context, 46);
												if (RuntimeHelpers.invokeEqqForCaseWhen(getConstant(context, "LAST_YEAR", 11),
														param, getCallSite(28), context, self).isTrue()) {
													setPosition(context, 47);
													result = getCallSite(29).call(context, self,
															dynamicScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil),
															getCallSite(30).call(context, self, self));
												} else {
													setPosition(context, 48);
													IRubyObject match;
													// The test is /^is not/, built afresh from IS_NOT on
													// each run; it comes before the /^is/ test because a
													// parameter such as is not 2010/3/14 also starts
													// with is and would otherwise be read as equality.
													if (RuntimeHelpers.invokeEqqForCaseWhen(RubyRegexp.newRegexp(runtime,
															runtime.newString()
																	.append(runtime.newStringShared(getByteList(17)))
																	.append(getConstant(context, "IS_NOT", 12).asString())
																	.getByteList(), 0),
															param, getCallSite(31), context, self).isTrue()) {
														setPosition(context, 49);
														// Captures year, month and day: for is not 2010/3/14
														// the groups are 2010, 3 and 14; parameter is
														// fetched again through its own site instead of
														// reusing param.
														match = getCallSite(32).call(context, self,
																RubyRegexp.newRegexp(runtime, runtime.newString()
																		.append(getConstant(context, "IS_NOT", 13).asString())
																		.append(runtime.newStringShared(getByteList(18)))
																		.getByteList(), 0),
																getCallSite(33).call(context, self, filter));
														setPosition(context, 50);
														// For that example this appends [start_time != ?,
														// h2_format(Date.new(2010, 3, 14))]; Date.new takes
														// year, month and day in that order, so the text
														// must be written year/month/day.
														result = getCallSite(34).call(context, self,
																dynamicScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil),
																RubyArray.newArrayNoCopy(runtime, RuntimeHelpers.constructObjectArray(
																		runtime.newStringShared(getByteList(19)),
																		getCallSite(35).call(context, self,
																				getCallSite(36).call(context, self, getConstant(context, "Date", 14),
																						getCallSite(37).call(context, self, getCallSite(38).call(context, self, match, RubyFixnum.one(runtime))),
																						getCallSite(39).call(context, self, getCallSite(40).call(context, self, match, RubyFixnum.two(runtime))),
																						getCallSite(41).call(context, self, getCallSite(42).call(context, self, match, RubyFixnum.three(runtime))))))));
													} else {
														setPosition(context, 51);
														// Equality via /^is/, reached only after the is not
														// test has failed.
														if (RuntimeHelpers.invokeEqqForCaseWhen(RubyRegexp.newRegexp(runtime,
																runtime.newString()
																		.append(runtime.newStringShared(getByteList(17)))
																		.append(getConstant(context, "IS", 15).asString())
																		.getByteList(), 0),
																param, getCallSite(43), context, self).isTrue()) {
															setPosition(context, 52);
															match = getCallSite(44).call(context, self,
																	RubyRegexp.newRegexp(runtime, runtime.newString()
																			.append(getConstant(context, "IS", 16).asString())
																			.append(runtime.newStringShared(getByteList(18)))
																			.getByteList(), 0),
																	getCallSite(45).call(context, self, filter));
															setPosition(context, 53);
															result = getCallSite(46).call(context, self,
																	dynamicScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil),
																	RubyArray.newArrayNoCopy(runtime, RuntimeHelpers.constructObjectArray(
																			runtime.newStringShared(getByteList(20)),
																			getCallSite(47).call(context, self,
																					getCallSite(48).call(context, self, getConstant(context, "Date", 17),
																							getCallSite(49).call(context, self, getCallSite(50).call(context, self, match, RubyFixnum.one(runtime))),
																							getCallSite(51).call(context, self, getCallSite(52).call(context, self, match, RubyFixnum.two(runtime))),
																							getCallSite(53).call(context, self, getCallSite(54).call(context, self, match, RubyFixnum.three(runtime))))))));
														} else {
															setPosition(context, 54);
															// before and after follow the same shape, binding
															// with < and > in the SQL; neither word is a prefix
															// of another operator word, so their order in the
															// chain does not matter.
															if (RuntimeHelpers.invokeEqqForCaseWhen(RubyRegexp.newRegexp(runtime,
																	runtime.newString()
																			.append(runtime.newStringShared(getByteList(17)))
																			.append(getConstant(context, "BEFORE", 18).asString())
																			.getByteList(), 0),
																	param, getCallSite(55), context, self).isTrue()) {
																setPosition(context, 55);
																match = getCallSite(56).call(context, self,
																		RubyRegexp.newRegexp(runtime, runtime.newString()
																				.append(getConstant(context, "BEFORE", 19).asString())
																				.append(runtime.newStringShared(getByteList(18)))
																				.getByteList(), 0),
																		getCallSite(57).call(context, self, filter));
																setPosition(context, 56);
																result = getCallSite(58).call(context, self,
																		dynamicScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil),
																		RubyArray.newArrayNoCopy(runtime, RuntimeHelpers.constructObjectArray(
																				runtime.newStringShared(getByteList(21)),
																				getCallSite(59).call(context, self,
																						getCallSite(60).call(context, self, getConstant(context, "Date", 20),
																								getCallSite(61).call(context, self, getCallSite(62).call(context, self, match, RubyFixnum.one(runtime))),
																								getCallSite(63).call(context, self, getCallSite(64).call(context, self, match, RubyFixnum.two(runtime))),
																								getCallSite(65).call(context, self, getCallSite(66).call(context, self, match, RubyFixnum.three(runtime))))))));
															} else {
																setPosition(context, 57);
																if (RuntimeHelpers.invokeEqqForCaseWhen(RubyRegexp.newRegexp(runtime,
																		runtime.newString()
																				.append(runtime.newStringShared(getByteList(17)))
																				.append(getConstant(context, "AFTER", 21).asString())
																				.getByteList(), 0),
																		param, getCallSite(67), context, self).isTrue()) {
																	setPosition(context, 58);
																	match = getCallSite(68).call(context, self,
																			RubyRegexp.newRegexp(runtime, runtime.newString()
																					.append(getConstant(context, "AFTER", 22).asString())
																					.append(runtime.newStringShared(getByteList(18)))
																					.getByteList(), 0),
																			getCallSite(69).call(context, self, filter));
																	setPosition(context, 59);
																	result = getCallSite(70).call(context, self,
																			dynamicScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil),
																			RubyArray.newArrayNoCopy(runtime, RuntimeHelpers.constructObjectArray(
																					runtime.newStringShared(getByteList(22)),
																					getCallSite(71).call(context, self,
																							getCallSite(72).call(context, self, getConstant(context, "Date", 23),
																									getCallSite(73).call(context, self, getCallSite(74).call(context, self, match, RubyFixnum.one(runtime))),
																									getCallSite(75).call(context, self, getCallSite(76).call(context, self, match, RubyFixnum.two(runtime))),
																									getCallSite(77).call(context, self, getCallSite(78).call(context, self, match, RubyFixnum.three(runtime))))))));
																} else {
																	// A date parameter that is neither a preset nor
																	// starts with an operator word adds no condition.
																	result = nil;
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				} else {
					setPosition(context, 61);
					if (RuntimeHelpers.invokeEqqForCaseWhen(getConstant(context, "CATEGORY", 24), type,
							getCallSite(79), context, self).isTrue()) {
						setPosition(context, 62);
						// The join is appended before the operator is checked, so a category
						// filter with an unrecognised operator still adds one, and two category
						// filters add two identical entries.
						getCallSite(80).call(context, self,
								dynamicScope.getNextCapturedScope().getValueOneDepthZeroOrNil(nil),
								RubyArray.newArrayNoCopy(runtime, RuntimeHelpers.constructObjectArray(
										getSymbol(runtime, 1, "categories"),
										RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 2, "id"),
												getSymbol(runtime, 3, "category_id")))));
						setPosition(context, 64);
						IRubyObject param = getCallSite(81).call(context, self, filter);
						context.pollThreadEvents();
						setPosition(context, 65);
						// As with dates, is not is tested before is for the same prefix reason.
						if (RuntimeHelpers.invokeEqqForCaseWhen(RubyRegexp.newRegexp(runtime,
								runtime.newString().append(runtime.newStringShared(getByteList(17)))
										.append(getConstant(context, "IS_NOT", 25).asString()).getByteList(), 0),
								param, getCallSite(82), context, self).isTrue()) {
							setPosition(context, 66);
							// The bound value is the parameter sliced from IS_NOT.length to the
							// end and stripped: for is not Travel the slice starts at position 6,
							// keeps a leading space, and strip leaves Travel.
							result = getCallSite(83).call(context, self,
									dynamicScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil),
									RubyArray.newArrayNoCopy(runtime, RuntimeHelpers.constructObjectArray(
											runtime.newStringShared(getByteList(23)),
											getCallSite(84).call(context, self,
													getCallSite(85).call(context, self, getCallSite(86).call(context, self, filter),
															RubyRange.newInclusiveRange(runtime, context,
																	getCallSite(87).call(context, self, getConstant(context, "IS_NOT", 26)),
																	RubyFixnum.minus_one(runtime)))))));
						} else {
							setPosition(context, 67);
							if (RuntimeHelpers.invokeEqqForCaseWhen(RubyRegexp.newRegexp(runtime,
									runtime.newString().append(runtime.newStringShared(getByteList(17)))
											.append(getConstant(context, "IS", 27).asString()).getByteList(), 0),
									param, getCallSite(88), context, self).isTrue()) {
								setPosition(context, 68);
								result = getCallSite(89).call(context, self,
										dynamicScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil),
										RubyArray.newArrayNoCopy(runtime, RuntimeHelpers.constructObjectArray(
												runtime.newStringShared(getByteList(24)),
												getCallSite(90).call(context, self,
														getCallSite(91).call(context, self, getCallSite(92).call(context, self, filter),
																RubyRange.newInclusiveRange(runtime, context,
																		getCallSite(93).call(context, self, getConstant(context, "IS", 28)),
																		RubyFixnum.minus_one(runtime)))))));
							} else {
								setPosition(context, 69);
								if (RuntimeHelpers.invokeEqqForCaseWhen(RubyRegexp.newRegexp(runtime,
										runtime.newString().append(runtime.newStringShared(getByteList(17)))
												.append(getConstant(context, "CONTAINS", 29).asString()).getByteList(), 0),
										param, getCallSite(94), context, self).isTrue()) {
									setPosition(context, 70);
									// The value is wrapped in % on both sides for LIKE: contains
									// foo is sliced from position 8, stripped to foo, and bound as
									// %foo%.
									result = getCallSite(95).call(context, self,
											dynamicScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil),
											RubyArray.newArrayNoCopy(runtime, RuntimeHelpers.constructObjectArray(
													runtime.newStringShared(getByteList(25)),
													runtime.newString().append(runtime.newStringShared(getByteList(26)))
															.append(getCallSite(96).call(context, self,
																	getCallSite(97).call(context, self, getCallSite(98).call(context, self, filter),
																			RubyRange.newInclusiveRange(runtime, context,
																					getCallSite(99).call(context, self, getConstant(context, "CONTAINS", 30)),
																					RubyFixnum.minus_one(runtime)))).asString())
															.append(runtime.newStringShared(getByteList(26))))));
								} else {
									setPosition(context, 71);
									if (RuntimeHelpers.invokeEqqForCaseWhen(RubyRegexp.newRegexp(runtime,
											runtime.newString().append(runtime.newStringShared(getByteList(17)))
													.append(getConstant(context, "DOES_NOT_CONTAIN", 31).asString())
													.getByteList(), 0),
											param, getCallSite(100), context, self).isTrue()) {
										setPosition(context, 72);
										// Same slicing and wrapping as contains, but the offset is
										// the length of DOES_NOT_CONTAIN and the SQL uses NOT
										// LIKE.
										result = getCallSite(101).call(context, self,
												dynamicScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil),
												RubyArray.newArrayNoCopy(runtime, RuntimeHelpers.constructObjectArray(
														runtime.newStringShared(getByteList(27)),
														runtime.newString().append(runtime.newStringShared(getByteList(26)))
																.append(getCallSite(102).call(context, self,
																		getCallSite(103).call(context, self, getCallSite(104).call(context, self, filter),
																				RubyRange.newInclusiveRange(runtime, context,
																						getCallSite(105).call(context, self, getConstant(context, "DOES_NOT_CONTAIN", 32)),
																						RubyFixnum.minus_one(runtime)))).asString())
																.append(runtime.newStringShared(getByteList(26))))));
									} else {
										// A category parameter with no known operator keeps the
										// join appended above but adds no condition.
										result = nil;
									}
								}
							}
						}
					} else {
						setPosition(context, 74);
						if (RuntimeHelpers.invokeEqqForCaseWhen(getConstant(context, "BILLABLE", 33), type,
								getCallSite(106), context, self).isTrue()) {
							setPosition(context, 75);
							CallSite appendSite = getCallSite(107);
							IRubyObject conditions = dynamicScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil);
							RubyString condition = runtime.newStringShared(getByteList(28));
							RubyBoolean billable;
							// The bound value is true only when the parameter equals exactly yes;
							// any other text, or nil, binds false, so every billable filter adds a
							// condition.
							if (getCallSite(108).call(context, self, runtime.newStringShared(getByteList(29)),
									getCallSite(109).call(context, self, filter)).isTrue()) {
								billable = runtime.getTrue();
								context.pollThreadEvents();
							} else {
								billable = runtime.getFalse();
								context.pollThreadEvents();
							}
							result = appendSite.call(context, self, conditions,
									RubyArray.newArrayNoCopy(runtime, RuntimeHelpers.constructObjectArray(condition, billable)));
						} else {
							// Any other filter_type is ignored.
							result = nil;
						}
					}
				}
				// This value becomes the block's result, which each discards.
				return result;
			} catch (JumpException.RedoJump redo) {
			}
		}
	}

	/**
	 * Creates block 0's body on first use and caches it in blockBody0 for later build_filter
	 * calls; the string must match block_0's Java method name, and the body takes one argument,
	 * filter.
	 */
	private BlockBody getBlockBody0(ThreadContext context) {
		BlockBody body = this.blockBody0;
		if (body == null) {
			this.blockBody0 = RuntimeHelpers.createCompiledBlockBody(context, this, "block_0$RUBY$__block__", 1,
					RuntimeHelpers.constructStringArray("filter", "match"), false, BlockBody.ARRAY, true);
			body = this.blockBody0;
		}
		return body;
	}

	/**
	 * Array-argument entry: rejects any argument, then runs the fixed-arity body.
	 */
	public IRubyObject method__1$RUBY$build_filter(ThreadContext context, IRubyObject self, IRubyObject[] args,
			Block block) {
		Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
		return method__1$RUBY$build_filter(context, self, block);
	}

	/**
	 * Turns [[sql1, v1...], [sql2, v2...]] into [sql1 AND sql2, v1..., v2...]. For [[start_time =
	 * ?, d], [timelogs.billable = ?, true]] the result is [start_time = ? AND timelogs.billable =
	 * ?, d, true]; placeholders and values line up because both maps walk the list in the same
	 * order.
	 */
	@JRubyMethod(name = "merge_filter_conditions", frame = true, required = 1, optional = 0, rest = false)
	public IRubyObject method__2$RUBY$merge_filter_conditions(ThreadContext context, IRubyObject self,
			IRubyObject conditions, Block block) {
		Ruby runtime = context.getRuntime();
		IRubyObject nil = runtime.getNil();
		DynamicScope dynamicScope = context.getCurrentScope();
		Arrays.fill(dynamicScope.getValues(), nil);
		// The argument goes into slot 0 so both map calls below read the same list.
		dynamicScope.setValueZeroDepthZero(conditions);
		setPosition(context, 86);
		// conditions_string (slot 1): the first element of each entry, joined with AND between
		// spaces.
		dynamicScope.setValueOneDepthZero(getCallSite(112).call(context, self,
				getCallSite(113).callIter(context, self, dynamicScope.getValueZeroDepthZeroOrNil(nil),
						RuntimeHelpers.createBlock(context, self, getBlockBody1(context))),
				runtime.newStringShared(getByteList(30))));
		setPosition(context, 87);
		// conditions_values (slot 2): every element after the first of each entry, fully
		// flattened, so an entry with no values contributes nothing and an array among the values
		// would be spread into its items.
		dynamicScope.setValueTwoDepthZero(getCallSite(115).call(context, self,
				getCallSite(116).callIter(context, self, dynamicScope.getValueZeroDepthZeroOrNil(nil),
						RuntimeHelpers.createBlock(context, self, getBlockBody2(context)))));
		setPosition(context, 88);
		// Flattening [string, values] yields the string first and the values after it in one
		// array.
		return getCallSite(118).call(context, self,
				RubyArray.newArrayNoCopy(runtime, RuntimeHelpers.constructObjectArray(
						dynamicScope.getValueOneDepthZeroOrNil(nil), dynamicScope.getValueTwoDepthZeroOrNil(nil))));
	}

	/**
	 * Map block for conditions_string: returns the SQL text at index 0 of one entry.
	 */
	public IRubyObject block_1$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject filter) {
		Ruby runtime = context.getRuntime();
		while (true) {
			try {
				setPosition(context, 86);
				// A RedoJump raised here loops back and repeats the single call.
				return getCallSite(114).call(context, self, filter, RubyFixnum.zero(runtime));
			} catch (JumpException.RedoJump redo) {
			}
		}
	}

	/**
	 * Created on first use and cached in blockBody1; takes one argument, filter.
	 */
	private BlockBody getBlockBody1(ThreadContext context) {
		BlockBody body = this.blockBody1;
		if (body == null) {
			this.blockBody1 = RuntimeHelpers.createCompiledBlockBody(context, this, "block_1$RUBY$__block__", 1,
					RuntimeHelpers.constructStringArray("filter"), false, BlockBody.ARRAY, true);
			body = this.blockBody1;
		}
		return body;
	}

	/**
	 * Map block for conditions_values: returns entry[1..-1], the bind values, which is an empty
	 * array for a one-element entry.
	 */
	public IRubyObject block_2$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject filter) {
		Ruby runtime = context.getRuntime();
		while (true) {
			try {
				setPosition(context, 87);
				return getCallSite(117).call(context, self, filter,
						RubyRange.newInclusiveRange(runtime, context, RubyFixnum.one(runtime),
								RubyFixnum.minus_one(runtime)));
			} catch (JumpException.RedoJump redo) {
			}
		}
	}

	/**
	 * Created on first use and cached in blockBody2; takes one argument, filter.
	 */
	private BlockBody getBlockBody2(ThreadContext context) {
		BlockBody body = this.blockBody2;
		if (body == null) {
			this.blockBody2 = RuntimeHelpers.createCompiledBlockBody(context, this, "block_2$RUBY$__block__", 1,
					RuntimeHelpers.constructStringArray("filter"), false, BlockBody.ARRAY, true);
			body = this.blockBody2;
		}
		return body;
	}

	/**
	 * Array-argument entry: requires exactly one argument and passes args[0] on.
	 */
	public IRubyObject method__2$RUBY$merge_filter_conditions(ThreadContext context, IRubyObject self,
			IRubyObject[] args, Block block) {
		Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
		return method__2$RUBY$merge_filter_conditions(context, self, args[0], block);
	}

	/**
	 * Builds [start_time between ? and ? , h2_format(start), h2_format(end + 1)]. The upper bound
	 * is the day after end_date, so callers pass the last day they want and leave the extra day to
	 * this method.
	 */
	@JRubyMethod(name = "add_date_range_filter", frame = true, required = 2, optional = 0, rest = false)
	public IRubyObject method__3$RUBY$add_date_range_filter(ThreadContext context, IRubyObject self,
			IRubyObject startDate, IRubyObject endDate, Block block) {
		Ruby runtime = context.getRuntime();
		setPosition(context, 93);
		startDate = getCallSite(119).call(context, self, startDate);
		setPosition(context, 94);
		// Date + 1 adds one day: an end of 2010-03-13 becomes a bound of 2010-03-14 before
		// formatting.
		endDate = getCallSite(120).call(context, self,
				getCallSite(121).call(context, self, endDate, RubyFixnum.one(runtime)));
		setPosition(context, 95);
		// The SQL text ends with a space, which stays in the joined conditions string.
		return RubyArray.newArrayNoCopy(runtime, RuntimeHelpers.constructObjectArray(
				runtime.newStringShared(getByteList(31)), startDate, endDate));
	}

	public IRubyObject method__3$RUBY$add_date_range_filter(ThreadContext context, IRubyObject self,
			IRubyObject[] args, Block block) {
		// Array-argument entry: requires exactly two arguments, start then end.
		Arity.checkArgumentCount(context.getRuntime(), args, 2, 2);
		return method__3$RUBY$add_date_range_filter(context, self, args[0], args[1], block);
	}

	/**
	 * Range from today to today, which add_date_range_filter turns into today through tomorrow.
	 */
	@JRubyMethod(name = "add_today_filter", frame = true, required = 0, optional = 0, rest = false)
	public IRubyObject method__4$RUBY$add_today_filter(ThreadContext context, IRubyObject self, Block block) {
		setPosition(context, 99);
		return getCallSite(122).call(context, self, self,
				getCallSite(123).call(context, self, getConstant(context, "Date", 34)),
				getCallSite(124).call(context, self, getConstant(context, "Date", 35)));
	}

	public IRubyObject method__4$RUBY$add_today_filter(ThreadContext context, IRubyObject self, IRubyObject[] args,
			Block block) {
		// Array-argument entry: rejects any argument before running the body.
		Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
		return method__4$RUBY$add_today_filter(context, self, block);
	}

	/**
	 * Both ends are Date.today - 1, so the bounds run from yesterday to today.
	 */
	@JRubyMethod(name = "add_yesterday_filter", frame = true, required = 0, optional = 0, rest = false)
	public IRubyObject method__5$RUBY$add_yesterday_filter(ThreadContext context, IRubyObject self, Block block) {
		Ruby runtime = context.getRuntime();
		setPosition(context, 103);
		return getCallSite(125).call(context, self, self,
				getCallSite(126).call(context, self,
						getCallSite(127).call(context, self, getConstant(context, "Date", 36)), RubyFixnum.one(runtime)),
				getCallSite(128).call(context, self,
						getCallSite(129).call(context, self, getConstant(context, "Date", 37)), RubyFixnum.one(runtime)));
	}

	public IRubyObject method__5$RUBY$add_yesterday_filter(ThreadContext context, IRubyObject self,
			IRubyObject[] args, Block block) {
		// Array-argument entry: rejects any argument before running the body.
		Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
		return method__5$RUBY$add_yesterday_filter(context, self, block);
	}

	/**
	 * Sunday-to-Saturday week around today, using wday, which is 0 on a Sunday.
	 */
	@JRubyMethod(name = "add_this_week_filter", frame = true, required = 0, optional = 0, rest = false)
	public IRubyObject method__6$RUBY$add_this_week_filter(ThreadContext context, IRubyObject self, Block block) {
		Ruby runtime = context.getRuntime();
		setPosition(context, 107);
		IRubyObject date = getCallSite(130).call(context, self, getConstant(context, "Date", 38));
		setPosition(context, 108);
		// start = today - wday: on Wednesday the 10th (wday 3) this is Sunday the 7th; on a Sunday
		// it is today itself.
		IRubyObject startDate = getCallSite(131).call(context, self, date, getCallSite(132).call(context, self, date));
		setPosition(context, 109);
		// end = today + (6 - wday): the same Wednesday gives 10 + 3, Saturday the 13th, and the
		// bound becomes the 14th.
		IRubyObject endDate = getCallSite(133).call(context, self, date,
				getCallSite(134).call(context, self, getFixnum(runtime, 0, 6), getCallSite(135).call(context, self, date)));
		setPosition(context, 110);
		return getCallSite(136).call(context, self, self, startDate, endDate);
	}

	public IRubyObject method__6$RUBY$add_this_week_filter(ThreadContext context, IRubyObject self,
			IRubyObject[] args, Block block) {
		// Array-argument entry: rejects any argument before running the body.
		Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
		return method__6$RUBY$add_this_week_filter(context, self, block);
	}

	/**
	 * The Sunday-to-Saturday week before the current one, counted back from today.
	 */
	@JRubyMethod(name = "add_last_week_filter", frame = true, required = 0, optional = 0, rest = false)
	public IRubyObject method__7$RUBY$add_last_week_filter(ThreadContext context, IRubyObject self, Block block) {
		Ruby runtime = context.getRuntime();
		setPosition(context, 114);
		IRubyObject date = getCallSite(137).call(context, self, getConstant(context, "Date", 39));
		setPosition(context, 115);
		// On a Wednesday the 10th, end is 10 - 1 - 3 = the 6th, the Saturday before this week's
		// Sunday, and start is 6 - 6 = the Sunday before it. After the +1 in
		// add_date_range_filter, the upper bound is the 7th.
		IRubyObject endDate = getCallSite(138).call(context, self, getCallSite(138).call(context, self, date, RubyFixnum.one(runtime)), getCallSite(139).call(context, self, date));
		setPosition(context, 116);
		IRubyObject startDate = getCallSite(140).call(context, self, endDate, RubyFixnum.newFixnum(runtime, 6));
		setPosition(context, 117);
		return getCallSite(141).call(context, self, self, startDate, endDate);
	}

	public IRubyObject method__7$RUBY$add_last_week_filter(ThreadContext context, IRubyObject self,
			IRubyObject[] args, Block block) {
		// Array-argument entry: rejects any argument before running the body.
		Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
		return method__7$RUBY$add_last_week_filter(context, self, block);
	}

	/**
	 * Current calendar month, from its 1st to its last day, found without knowing the month's
	 * length.
	 */
	@JRubyMethod(name = "add_this_month_filter", frame = true, required = 0, optional = 0, rest = false)
	public IRubyObject method__8$RUBY$add_this_month_filter(ThreadContext context, IRubyObject self, Block block) {
		Ruby runtime = context.getRuntime();
		setPosition(context, 121);
		IRubyObject date = getCallSite(142).call(context, self, getConstant(context, "Date", 40));
		setPosition(context, 122);
		// December rolls over into January of the next year
		IRubyObject endYear = getCallSite(143).call(context, self, getFixnum(runtime, 2, 12),
				getCallSite(144).call(context, self, date)).isTrue()
						? getCallSite(145).call(context, self, getCallSite(146).call(context, self, date), RubyFixnum.one(runtime))
						: getCallSite(147).call(context, self, date);
		setPosition(context, 123);
		// For March 2010, endYear is 2010 and endMonth 4, so the end is Apr 1 - 1 = Mar 31 and the
		// bound Apr 1; only month 12 switches either value, so the two stay in step.
		IRubyObject endMonth = getCallSite(148).call(context, self, getFixnum(runtime, 3, 12),
				getCallSite(149).call(context, self, date)).isTrue()
						? RubyFixnum.one(runtime)
						: getCallSite(150).call(context, self, getCallSite(151).call(context, self, date), RubyFixnum.one(runtime));
		setPosition(context, 124);
		// The end passed is the day before the first of the next month, and add_date_range_filter
		// adds one day. For December of year Y the range is Dec 1 of Y to Dec 31 of Y, with bound
		// Jan 1 of Y + 1.
		return getCallSite(152).call(context, self, self,
				getCallSite(153).call(context, self, getConstant(context, "Date", 41),
						getCallSite(154).call(context, self, date), getCallSite(155).call(context, self, date),
						RubyFixnum.one(runtime)),
				getCallSite(138).call(context, self, getCallSite(156).call(context, self, getConstant(context, "Date", 42), endYear, endMonth,
						RubyFixnum.one(runtime)), RubyFixnum.one(runtime)));
	}

	public IRubyObject method__8$RUBY$add_this_month_filter(ThreadContext context, IRubyObject self,
			IRubyObject[] args, Block block) {
		// Array-argument entry: rejects any argument before running the body.
		Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
		return method__8$RUBY$add_this_month_filter(context, self, block);
	}

	/**
	 * Previous calendar month, from its 1st to its last day.
	 */
	@JRubyMethod(name = "add_last_month_filter", frame = true, required = 0, optional = 0, rest = false)
	public IRubyObject method__9$RUBY$add_last_month_filter(ThreadContext context, IRubyObject self, Block block) {
		Ruby runtime = context.getRuntime();
		setPosition(context, 128);
		IRubyObject date = getCallSite(157).call(context, self, getConstant(context, "Date", 43));
		setPosition(context, 129);
		// January rolls back into December of the previous year
		IRubyObject beginYear = getCallSite(158).call(context, self, RubyFixnum.zero(runtime),
				getCallSite(159).call(context, self, getCallSite(160).call(context, self, date), RubyFixnum.one(runtime)))
				.isTrue()
						? getCallSite(161).call(context, self, getCallSite(162).call(context, self, date), RubyFixnum.one(runtime))
						: getCallSite(163).call(context, self, date);
		setPosition(context, 130);
		// For March 2010, month - 1 is 2, so the range is Feb 1 to Mar 1 - 1 = Feb 28; the
		// comparison is with zero, so only January takes the rollover branches for both year and
		// month.
		IRubyObject beginMonth = getCallSite(164).call(context, self, RubyFixnum.zero(runtime),
				getCallSite(165).call(context, self, getCallSite(166).call(context, self, date), RubyFixnum.one(runtime)))
				.isTrue()
						? getFixnum(runtime, 4, 12)
						: getCallSite(167).call(context, self, getCallSite(168).call(context, self, date), RubyFixnum.one(runtime));
		setPosition(context, 131);
		// For January of year Y the range is Dec 1 of Y - 1 to Dec 31 of Y - 1, with bound Jan 1 of Y.
		// Other months run from the 1st of the previous month to the day before the 1st of this one.
		return getCallSite(169).call(context, self, self,
				getCallSite(170).call(context, self, getConstant(context, "Date", 44), beginYear, beginMonth,
						RubyFixnum.one(runtime)),
				getCallSite(138).call(context, self, getCallSite(171).call(context, self, getConstant(context, "Date", 45),
						getCallSite(172).call(context, self, date), getCallSite(173).call(context, self, date),
						RubyFixnum.one(runtime)), RubyFixnum.one(runtime)));
	}

	public IRubyObject method__9$RUBY$add_last_month_filter(ThreadContext context, IRubyObject self,
			IRubyObject[] args, Block block) {
		// Array-argument entry: rejects any argument before running the body.
		Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
		return method__9$RUBY$add_last_month_filter(context, self, block);
	}

	/**
	 * Jan 1 to Dec 31 of today's year; with the day that add_date_range_filter adds, the bound is
	 * Jan 1 of the next year.
	 */
	@JRubyMethod(name = "add_this_year_filter", frame = true, required = 0, optional = 0, rest = false)
	public IRubyObject method__10$RUBY$add_this_year_filter(ThreadContext context, IRubyObject self, Block block) {
		Ruby runtime = context.getRuntime();
		setPosition(context, 135);
		IRubyObject date = getCallSite(174).call(context, self, getConstant(context, "Date", 46));
		setPosition(context, 136);
		return getCallSite(175).call(context, self, self,
				getCallSite(176).call(context, self, getConstant(context, "Date", 47),
						getCallSite(177).call(context, self, date), RubyFixnum.one(runtime), RubyFixnum.one(runtime)),
				getCallSite(178).call(context, self, getConstant(context, "Date", 48),
						getCallSite(179).call(context, self, date), getFixnum(runtime, 5, 12), getFixnum(runtime, 6, 31)));
	}

	public IRubyObject method__10$RUBY$add_this_year_filter(ThreadContext context, IRubyObject self,
			IRubyObject[] args, Block block) {
		// Array-argument entry: rejects any argument before running the body.
		Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
		return method__10$RUBY$add_this_year_filter(context, self, block);
	}

	/**
	 * Same as add_this_year_filter for year - 1: in 2010 the range is 2009-01-01 to 2009-12-31.
	 */
	@JRubyMethod(name = "add_last_year_filter", frame = true, required = 0, optional = 0, rest = false)
	public IRubyObject method__11$RUBY$add_last_year_filter(ThreadContext context, IRubyObject self, Block block) {
		Ruby runtime = context.getRuntime();
		setPosition(context, 140);
		IRubyObject date = getCallSite(180).call(context, self, getConstant(context, "Date", 49));
		setPosition(context, 141);
		return getCallSite(181).call(context, self, self,
				getCallSite(182).call(context, self, getConstant(context, "Date", 50),
						getCallSite(183).call(context, self, getCallSite(184).call(context, self, date), RubyFixnum.one(runtime)),
						RubyFixnum.one(runtime), RubyFixnum.one(runtime)),
				getCallSite(185).call(context, self, getConstant(context, "Date", 51),
						getCallSite(186).call(context, self, getCallSite(187).call(context, self, date), RubyFixnum.one(runtime)),
						getFixnum(runtime, 7, 12), getFixnum(runtime, 8, 31)));
	}

	public IRubyObject method__11$RUBY$add_last_year_filter(ThreadContext context, IRubyObject self,
			IRubyObject[] args, Block block) {
		// Array-argument entry: rejects any argument before running the body.
		Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
		return method__11$RUBY$add_last_year_filter(context, self, block);
	}

	/**
	 * Array-argument entry for the class body: rejects any argument.
	 */
	public IRubyObject class_0$RUBY$Report(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
		Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
		return class_0$RUBY$Report(context, self, block);
	}

	/**
	 * Array-argument entry for __file__, called by load: rejects any argument.
	 */
	public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
		Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
		return __file__(context, self, block);
	}

	/**
	 * Runs the file between preLoad and postLoad; the catch also calls postLoad before rethrowing,
	 * so every preLoad is matched even when loading fails.
	 */
	public IRubyObject load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
		try {
			RuntimeHelpers.preLoad(context, new String[0]);
			IRubyObject result = __file__(context, self, args, block);
			RuntimeHelpers.postLoad(context);
			return result;
		} catch (Throwable t) {
			RuntimeHelpers.postLoad(context);
			throw t;
		}
	}

	/**
	 * Standalone launcher: builds a runtime whose ARGV is the command-line arguments and loads the
	 * script with the top-level self, which defines Report.
	 */
	public static void main(String[] args) {
		report script = new report();
		RubyInstanceConfig config = new RubyInstanceConfig();
		config.setArgv(args);
		Ruby runtime = Ruby.newInstance(config);
		script.load(runtime.getCurrentContext(), runtime.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
	}

	/**
	 * Records the Ruby file and a position in it for backtraces and errors; each method calls it
	 * before the step it labels.
	 */
	private static void setPosition(ThreadContext context, int line) {
		context.setFileAndLine("src/report.rb", line);
	}

	/**
	 * Plain array read: an index the static initializer never filled would return null.
	 */
	private static final ByteList getByteList(int index) {
		return byteLists[index];
	}

	/**
	 * Throws t as an unchecked type through an unchecked generic cast, so checked exceptions pass
	 * without wrapping; the RuntimeException return type only lets callers write throw rethrow(t).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}

	static {
		// Fills byteLists by index, so assignment order does not matter: slots 0 to 16 are the
		// constant values, 17 and 18 the regexp prefix and date suffix, 19 to 28 SQL fragments and
		// the percent sign, 29 the billable literal, 30 the AND separator and 31 the range SQL.
		byteLists[16] = ByteList.create("does not contain");
		// The start anchor placed before each operator word in the case tests of block 0.
		byteLists[17] = ByteList.create("^");
		byteLists[21] = ByteList.create("start_time < ?");
		byteLists[10] = ByteList.create("last year");
		byteLists[20] = ByteList.create("start_time = ?");
		byteLists[31] = ByteList.create("start_time between ? and ? ");
		byteLists[0] = ByteList.create("date");
		byteLists[14] = ByteList.create("after");
		byteLists[9] = ByteList.create("this year");
		byteLists[19] = ByteList.create("start_time != ?");
		byteLists[8] = ByteList.create("last month");
		byteLists[13] = ByteList.create("before");
		byteLists[6] = ByteList.create("last week");
		byteLists[2] = ByteList.create("billable");
		byteLists[12] = ByteList.create("is not");
		byteLists[29] = ByteList.create("yes");
		byteLists[22] = ByteList.create("start_time > ?");
		byteLists[25] = ByteList.create("categories.name LIKE ?");
		byteLists[7] = ByteList.create("this month");
		byteLists[24] = ByteList.create("categories.name = ?");
		byteLists[5] = ByteList.create("this week");
		byteLists[3] = ByteList.create("today");
		byteLists[28] = ByteList.create("timelogs.billable = ?");
		byteLists[15] = ByteList.create("contains");
		byteLists[1] = ByteList.create("category");
		byteLists[4] = ByteList.create("yesterday");
		// Appended after an operator word for the match calls: a space, then three digit groups
		// separated by slashes, with no end anchor, so text after the date is accepted.
		byteLists[18] = ByteList.create(" (\\d+)\\/(\\d+)\\/(\\d+)");
		byteLists[27] = ByteList.create("categories.name NOT LIKE ?");
		byteLists[30] = ByteList.create(" AND ");
		// Placed on both sides of a category value for the LIKE and NOT LIKE conditions.
		byteLists[26] = ByteList.create("%");
		byteLists[11] = ByteList.create("is");
		byteLists[23] = ByteList.create("categories.name != ?");
	}
}
