/*
 * Defines the Ruby class LogViewModel inside a JRuby runtime, along with the Java entry points
 * that run it. main builds a runtime and calls load, load wraps __file__, and __file__ requires
 * "timelog" and then "report" before defining the class. The class body declares a logs accessor
 * and a filter_selection_model writer and defines initialize and load_log_data. It then calls
 * private, so all_logs, defined after that call, is private. Every Ruby call goes through the
 * callSites, symbol and constant slots set up in the constructor, so the indices passed to
 * getCallSite, getSymbol and getConstant must stay in step with that setup.
 */
package src.log_view;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyArray;
import org.jruby.RubyClass;
import org.jruby.RubyFixnum;
import org.jruby.RubyInstanceConfig;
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

public class log_view_model extends AbstractScript {
    private final Class ownClass;
    /**
     * Built once on first use by getJoinBlockBody and reused on every later load_log_data call
     * that takes the join branch.
     */
    private BlockBody joinBlockBody;
    /**
     * Index 0 holds "timelog" and index 1 holds "report". __file__ reads them in that order, so
     * timelog is required first.
     */
    private static final ByteList[] byteLists = new ByteList[2];
    
    static {
        byteLists[1] = ByteList.create("report");
        byteLists[0] = ByteList.create("timelog");
    }
    
    public log_view_model() {
        try {
            ownClass = Class.forName("src.log_view.log_view_model");
            filename = "src/log_view/log_view_model.rb";
            // Slot indices in this table are what every getCallSite(n) below refers to, so
            // renumbering a slot or changing its name changes which method that call runs. The
            // innermost call fills slot 28 ("desc") and the outermost fills slot 0 ("require"), 29
            // slots in all.
            callSites = setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(new CallSite[29], 28, "desc"), 27, "dataset"), 26, "order"), 25, "all"), 24, "private"), 23, "[]"), 22, "[]"), 21, "inner_join"), 20, "each"), 19, "desc"), 18, "filter"), 17, "order"), 16, "desc"), 15, "filter"), 14, "order"), 13, "all"), 12, "empty?"), 11, "dataset"), 10, "all"), 9, "empty?"), 8, "current_report"), 7, "build_filter"), 6, "all_logs"), 5, "current_report_is_empty?"), 4, "all_logs"), 3, "attr_writer"), 2, "attr_accessor"), 1, "require"), 0, "require");
            // Five symbol slots match getSymbol indices 0 to 4: logs, filter_selection_model, and
            // end_time in its three separate uses.
            initSymbols(5);
            // Four constant cache slots match the four Timelog lookups, whose getConstant indices
            // are 0 to 3.
            initConstants(4);
        }
        catch (final Throwable t) {
            // The exception leaves unwrapped even when it is a checked one, and writing it as a
            // throw lets the constructor end there.
            throw rethrow(t);
        }
    }
    
    @JRubyMethod(name = {"__file__"}, frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(final ThreadContext threadContext, final IRubyObject $self, final Block $block) {
        final Ruby ruby = threadContext.getRuntime();
        ruby.getNil();
        setPosition(threadContext, 0);
        (this.getCallSite(0)).call(threadContext, $self, $self, ruby.newStringShared(getByteList(0)));
        setPosition(threadContext, 1);
        (this.getCallSite(1)).call(threadContext, $self, $self, (ruby.newStringShared(getByteList(1))));
        setPosition(threadContext, 3);
        // The class definition's result is what loading this script returns.
        return class_0$RUBY$LogViewModel(threadContext, $self, Block.NULL_BLOCK);
    }
    
    public IRubyObject class_0$RUBY$LogViewModel(final ThreadContext ctx, final IRubyObject $self, final Block $block) {
        final Ruby runtime = ctx.getRuntime();
        IRubyObject $nil = runtime.getNil();
        DynamicScope $scope = ctx.getCurrentScope();
        $scope.getValues();
        final RubyClass logViewModel = RuntimeHelpers.prepareClassNamespace(ctx, $nil).defineOrGetClassUnder("LogViewModel", null);
        // Makes the new class the current frame and scope for the body. The finally block below
        // pops it, even if a call in the body raises.
        ctx.preCompiledClass(logViewModel, new String[0]);
        $scope = ctx.getCurrentScope();
        // Ruby locals start as nil, so the fresh scope is cleared before the body runs.
        Arrays.fill($scope.getValues(), $nil);
        try {
            setPosition(ctx, 4);
            (this.getCallSite(2)).call(ctx, logViewModel, logViewModel, getSymbol(runtime, 0, "logs"));
            setPosition(ctx, 5);
            (this.getCallSite(3)).call(ctx, logViewModel, logViewModel, getSymbol(runtime, 1, "filter_selection_model"));
            setPosition(ctx, 7);
            // Binds the Ruby name initialize to the Java method named here. The empty name array
            // means it has no locals.
            RuntimeHelpers.def(ctx, logViewModel, this, "initialize", "method__1$RUBY$initialize", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(ctx, 11);
            // The three names are the scope slots 0, 1 and 2 that load_log_data and its block read
            // and write as filter, joins and dataset.
            RuntimeHelpers.def(ctx, logViewModel, this, "load_log_data", "method__2$RUBY$load_log_data", RuntimeHelpers.constructStringArray("filter", "joins", "dataset"), 0, 0, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
            setPosition(ctx, 51);
            (this.getCallSite(24)).call(ctx, logViewModel, logViewModel);
            setPosition(ctx, 53);
            return RuntimeHelpers.def(ctx, logViewModel, this, "all_logs", "method__3$RUBY$all_logs", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
        }
        finally {
            ctx.postCompiledClass();
        }
    }
    
    @JRubyMethod(name = {"initialize"}, frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__1$RUBY$initialize(final ThreadContext ctx, final IRubyObject $self, final Block $block) {
        final Ruby runtime = ctx.getRuntime();
        runtime.getNil();
        setPosition(ctx, 8);
        // Sets @logs to the result of calling all_logs on self, so a new instance starts with
        // every Timelog row, newest end_time first.
        return RuntimeHelpers.setInstanceVariable((this.getCallSite(4)).call(ctx, $self, $self), $self, "@logs");
    }
    
    public IRubyObject method__1$RUBY$initialize(final ThreadContext context, final IRubyObject $self, final IRubyObject[] $args, final Block $block) {
        // Any argument raises a Ruby ArgumentError before the body runs. The same check guards
        // each of the other array-taking overloads below.
        Arity.checkArgumentCount(context.getRuntime(), $args, 0, 0);
        return method__1$RUBY$initialize(context, $self, $block);
    }
    
    @JRubyMethod(name = {"load_log_data"}, frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__2$RUBY$load_log_data(final ThreadContext ctx, final IRubyObject $self, final Block $block) {
        final Ruby runtime = ctx.getRuntime();
        IRubyObject $nil = runtime.getNil();
        DynamicScope $scope = ctx.getCurrentScope();
        // filter, joins and dataset all start as nil on each call.
        Arrays.fill($scope.getValues(), $nil);
        setPosition(ctx, 14);
        // The receiver is @filter_selection_model, so it must have been set through the writer
        // first. If its current report is empty, no filter is applied and every log is shown.
        if ((this.getCallSite(5)).call(ctx, $self, RuntimeHelpers.getInstanceVariable($self, runtime, "@filter_selection_model")).isTrue()) {
            return RuntimeHelpers.setInstanceVariable((this.getCallSite(6)).call(ctx, $self, $self), $self, "@logs");
        }
        setPosition(ctx, 16);
        // Performs `filter, joins = @filter_selection_model.current_report.build_filter`. A
        // non-array result counts as a one-element array, and a missing second entry leaves joins
        // nil.
        final RubyArray assignedValues = RuntimeHelpers.ensureMultipleAssignableRubyArray(RuntimeHelpers.aryToAry((this.getCallSite(7)).call(ctx, $self, (this.getCallSite(8)).call(ctx, $self, RuntimeHelpers.getInstanceVariable($self, runtime, "@filter_selection_model")))), runtime, true);
        $scope.setValueZeroDepthZero(RuntimeHelpers.arrayEntryOrNil(assignedValues, $nil, 0));
        $scope.setValueOneDepthZero(RuntimeHelpers.arrayEntryOrNil(assignedValues, $nil, 1));
        setPosition(ctx, 33);
        // When the filter is empty, the dataset is every Timelog row, unordered. Joins are then
        // not consulted.
        if ((this.getCallSite(9)).call(ctx, $self, $scope.getValueZeroDepthZeroOrNil($nil)).isTrue()) {
            setPosition(ctx, 34);
            $scope.setValueTwoDepthZero((this.getCallSite(10)).call(ctx, $self, (this.getCallSite(11)).call(ctx, $self, this.getConstant(ctx, "Timelog", 0))));
        }
        else {
            setPosition(ctx, 36);
            if ((this.getCallSite(12)).call(ctx, $self, $scope.getValueOneDepthZeroOrNil($nil)).isTrue()) {
                setPosition(ctx, 37);
                // Gives `Timelog.filter(filter).order(:end_time.desc).all`. Here desc is sent to
                // the symbol itself, not to self.
                $scope.setValueTwoDepthZero((this.getCallSite(13)).call(ctx, $self, (this.getCallSite(14)).call(ctx, $self, (this.getCallSite(15)).call(ctx, $self, this.getConstant(ctx, "Timelog", 1), $scope.getValueZeroDepthZeroOrNil($nil)), (this.getCallSite(16)).call(ctx, $self, getSymbol(runtime, 2, "end_time")))));
            }
            else {
                setPosition(ctx, 39);
                // Same filter and order as the branch above, but without all, so the joins below
                // can still be added to the query before @logs is set.
                $scope.setValueTwoDepthZero((this.getCallSite(17)).call(ctx, $self, (this.getCallSite(18)).call(ctx, $self, this.getConstant(ctx, "Timelog", 2), $scope.getValueZeroDepthZeroOrNil($nil)), (this.getCallSite(19)).call(ctx, $self, getSymbol(runtime, 3, "end_time"))));
                setPosition(ctx, 40);
                (this.getCallSite(20)).callIter(ctx, $self, $scope.getValueOneDepthZeroOrNil($nil), RuntimeHelpers.createBlock(ctx, $self, this.getJoinBlockBody(ctx)));
                setPosition(ctx, 43);
            }
        }
        setPosition(ctx, 47);
        // Each branch sets dataset, so @logs receives the result of whichever branch ran.
        return RuntimeHelpers.setInstanceVariable($scope.getValueTwoDepthZeroOrNil($nil), $self, "@logs");
    }
    
    /**
     * Runs once per join. The captured scope is load_log_data's, so slot 2 there is dataset.
     */
    public IRubyObject block_0$RUBY$__block__(final ThreadContext ctx, IRubyObject $self, IRubyObject join) {
        Ruby runtime = ctx.getRuntime();
        IRubyObject $nil = runtime.getNil();
        DynamicScope $scope = ctx.getCurrentScope();
        // a redo inside the block runs the body again
        while (true) {
            try {
                setPosition(ctx, 41);
                // Performs `dataset = dataset.inner_join(join[0], join[1])`. For joins [[a, b],
                // [c, d]], dataset ends as dataset.inner_join(a, b).inner_join(c, d).
                return $scope.getNextCapturedScope().setValueTwoDepthZero((this.getCallSite(21)).call(ctx, $self, $scope.getNextCapturedScope().getValueTwoDepthZeroOrNil($nil), (this.getCallSite(22)).call(ctx, $self, join, RubyFixnum.zero(runtime)), (this.getCallSite(23)).call(ctx, $self, join, RubyFixnum.one(runtime))));
            }
            catch (JumpException.RedoJump rj) {
            }
        }
    }
    
    private BlockBody getJoinBlockBody(final ThreadContext ctx) {
        BlockBody blockBody = this.joinBlockBody;
        if (blockBody == null) {
            // Arity 1 with the single parameter name "join". An array passed to the block is given
            // to join whole, which is why the body indexes it.
            this.joinBlockBody = RuntimeHelpers.createCompiledBlockBody(ctx, this, "block_0$RUBY$__block__", 1, RuntimeHelpers.constructStringArray("join"), false, BlockBody.ARRAY, true);
            blockBody = this.joinBlockBody;
        }
        return blockBody;
    }
    
    public IRubyObject method__2$RUBY$load_log_data(final ThreadContext context, final IRubyObject $self, final IRubyObject[] $args, final Block $block) {
        Arity.checkArgumentCount(context.getRuntime(), $args, 0, 0);
        return method__2$RUBY$load_log_data(context, $self, $block);
    }
    
    @JRubyMethod(name = {"all_logs"}, frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__3$RUBY$all_logs(final ThreadContext ctx, final IRubyObject $self, final Block $block) {
        final Ruby runtime = ctx.getRuntime();
        runtime.getNil();
        setPosition(ctx, 54);
        // Gives `Timelog.dataset.order(:end_time.desc).all`, every log sorted by end_time, newest
        // first.
        return (this.getCallSite(25)).call(ctx, $self, (this.getCallSite(26)).call(ctx, $self, (this.getCallSite(27)).call(ctx, $self, this.getConstant(ctx, "Timelog", 3)), (this.getCallSite(28)).call(ctx, $self, getSymbol(runtime, 4, "end_time"))));
    }
    
    public IRubyObject method__3$RUBY$all_logs(final ThreadContext context, final IRubyObject $self, final IRubyObject[] $args, final Block $block) {
        Arity.checkArgumentCount(context.getRuntime(), $args, 0, 0);
        return method__3$RUBY$all_logs(context, $self, $block);
    }
    
    public IRubyObject class_0$RUBY$LogViewModel(final ThreadContext context, final IRubyObject $self, final IRubyObject[] $args, final Block $block) {
        Arity.checkArgumentCount(context.getRuntime(), $args, 0, 0);
        return class_0$RUBY$LogViewModel(context, $self, $block);
    }
    
    public IRubyObject __file__(final ThreadContext context, final IRubyObject $self, final IRubyObject[] $args, final Block $block) {
        Arity.checkArgumentCount(context.getRuntime(), $args, 0, 0);
        return __file__(context, $self, $block);
    }
    
    public IRubyObject load(final ThreadContext context, final IRubyObject $self, final IRubyObject[] $args, final Block $block) {
        IRubyObject ret;
        try {
            // preLoad and postLoad bracket the run, and the finally restores load state even when
            // the script raises.
            RuntimeHelpers.preLoad(context, new String[0]);
            ret = __file__(context, $self, $args, $block);
        }
        finally {
            RuntimeHelpers.postLoad(context);
        }
        return ret;
    }
    
    public static void main(final String[] args) {
        final log_view_model script = new log_view_model();
        final RubyInstanceConfig config = new RubyInstanceConfig();
        // The Java arguments become the script's ARGV.
        config.setArgv(args);
        final Ruby runtime = Ruby.newInstance(config);
        // Runs the script against the top-level object with no arguments and no block.
        script.load(runtime.getCurrentContext(), runtime.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }
    
    private static void setPosition(final ThreadContext context, final int lineNumber) {
        // Records the Ruby source position so backtraces raised from the following calls point
        // into log_view_model.rb.
        context.setFileAndLine("src/log_view/log_view_model.rb", lineNumber);
    }
    
    private static final ByteList getByteList(final int index) {
        return byteLists[index];
    }
    
    /**
     * The unchecked cast lets any Throwable be thrown without declaring it. The RuntimeException
     * return type exists only so callers can write throw before the call.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T)t;
    }
}
