/*
 * Defines the Ruby module TimelogBaseModel on a JRuby runtime. Each Ruby method is a Java method,
 * and every Ruby call it makes goes through an indexed call site set up in the constructor.
 * Loading runs __file__, which requires "timelog" and then registers eight module methods. The
 * category methods share @categories (a map keyed by category name), @selected_category and
 * @billable, so categories= or load_catagories must fill the map before selected_category= or
 * selected_is_new_category? can find anything. update_existing_log_or_save merges a log into an
 * adjacent matching Timelog, and update_next_log_time moves Main.instance.last_log_time when a
 * stored log overlaps the current window.
 */
package src.timelog;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyArray;
import org.jruby.RubyBoolean;
import org.jruby.RubyHash;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubyModule;
import org.jruby.RubyRange;
import org.jruby.RubyRegexp;
import org.jruby.RubySymbol;
import org.jruby.anno.JRubyMethod;
import org.jruby.ast.executable.AbstractScript;
import org.jruby.exceptions.JumpException;
import org.jruby.exceptions.JumpException.RedoJump;
import org.jruby.exceptions.JumpException.RetryJump;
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

public class timelog_base_model extends AbstractScript {
    /**
     * Text pieces shared by every instance, filled by the static block. Each index is read through
     * getByteList, and only indexes 0 to 9 are set.
     */
    private static final ByteList[] byteLists = new ByteList[10];
    private final Class selfClass;
    /**
     * Block bodies and the regexp are built on first use and cached per script instance, so later
     * calls reuse them.
     */
    private BlockBody newCategoryBlockBody;
    private RubyRegexp headerRegexp;
    private BlockBody assignCategoryBlockBody;
    private BlockBody headerLineBlockBody;

    public timelog_base_model() {
        try {
            this.selfClass = Class.forName("src.timelog.timelog_base_model");
            this.filename = "src/timelog/timelog_base_model.rb";
            // Call sites are looked up by index everywhere below, so each index must keep the
            // method name registered here. A new Ruby call needs a new slot, and the array must
            // grow to hold it.
            this.callSites = new CallSite[115];
            this.callSites = this.setFunctionalCallSite(this.callSites, 0, "require");
            this.callSites = this.setCallSite(this.callSites, 1, "-");
            this.callSites = this.setCallSite(this.callSites, 2, "each");
            this.callSites = this.setCallSite(this.callSites, 3, "==");
            this.callSites = this.setCallSite(this.callSites, 4, "name");
            this.callSites = this.setCallSite(this.callSites, 5, "categories=");
            this.callSites = this.setVariableCallSite(this.callSites, 6, "categories=");
            this.callSites = this.setCallSite(this.callSites, 7, "all");
            this.callSites = this.setCallSite(this.callSites, 8, "order");
            this.callSites = this.setCallSite(this.callSites, 9, "where");
            this.callSites = this.setCallSite(this.callSites, 10, "dataset");
            this.callSites = this.setCallSite(this.callSites, 11, "clear");
            this.callSites = this.setCallSite(this.callSites, 12, "each");
            this.callSites = this.setCallSite(this.callSites, 13, "[]=");
            this.callSites = this.setVariableCallSite(this.callSites, 14, "[]=");
            this.callSites = this.setCallSite(this.callSites, 15, "name");
            this.callSites = this.setCallSite(this.callSites, 16, "nil?");
            this.callSites = this.setCallSite(this.callSites, 17, "==");
            this.callSites = this.setCallSite(this.callSites, 18, "nil?");
            this.callSites = this.setCallSite(this.callSites, 19, "[]");
            this.callSites = this.setCallSite(this.callSites, 20, "billable");
            this.callSites = this.setCallSite(this.callSites, 21, "[]");
            this.callSites = this.setCallSite(this.callSites, 22, "find");
            this.callSites = this.setCallSite(this.callSites, 23, "text");
            this.callSites = this.setCallSite(this.callSites, 24, "id");
            this.callSites = this.setCallSite(this.callSites, 25, "category");
            this.callSites = this.setCallSite(this.callSites, 26, "start_time");
            this.callSites = this.setCallSite(this.callSites, 27, "billable");
            this.callSites = this.setCallSite(this.callSites, 28, "nil?");
            this.callSites = this.setCallSite(this.callSites, 29, "info");
            this.callSites = this.setCallSite(this.callSites, 30, "details=");
            this.callSites = this.setVariableCallSite(this.callSites, 31, "details=");
            this.callSites = this.setCallSite(this.callSites, 32, "chomp");
            this.callSites = this.setCallSite(this.callSites, 33, "details");
            this.callSites = this.setCallSite(this.callSites, 34, "save!");
            this.callSites = this.setCallSite(this.callSites, 35, "info");
            this.callSites = this.setCallSite(this.callSites, 36, "empty?");
            this.callSites = this.setCallSite(this.callSites, 37, "strip");
            this.callSites = this.setCallSite(this.callSites, 38, "details");
            this.callSites = this.setCallSite(this.callSites, 39, "strip");
            this.callSites = this.setCallSite(this.callSites, 40, "details");
            this.callSites = this.setCallSite(this.callSites, 41, "find");
            this.callSites = this.setCallSite(this.callSites, 42, "split");
            this.callSites = this.setCallSite(this.callSites, 43, "details");
            this.callSites = this.setCallSite(this.callSites, 44, "strip");
            this.callSites = this.setCallSite(this.callSites, 45, "details");
            this.callSites = this.setCallSite(this.callSites, 46, "strftime");
            this.callSites = this.setCallSite(this.callSites, 47, "start_time");
            this.callSites = this.setCallSite(this.callSites, 48, "strftime");
            this.callSites = this.setCallSite(this.callSites, 49, "end_time");
            this.callSites = this.setCallSite(this.callSites, 50, "strip");
            this.callSites = this.setCallSite(this.callSites, 51, "details");
            this.callSites = this.setCallSite(this.callSites, 52, "strftime");
            this.callSites = this.setCallSite(this.callSites, 53, "start_time");
            this.callSites = this.setCallSite(this.callSites, 54, "strftime");
            this.callSites = this.setCallSite(this.callSites, 55, "end_time");
            this.callSites = this.setCallSite(this.callSites, 56, "strip");
            this.callSites = this.setCallSite(this.callSites, 57, "details");
            this.callSites = this.setCallSite(this.callSites, 58, "strftime");
            this.callSites = this.setCallSite(this.callSites, 59, "start_time");
            this.callSites = this.setCallSite(this.callSites, 60, "strftime");
            this.callSites = this.setCallSite(this.callSites, 61, "end_time");
            this.callSites = this.setCallSite(this.callSites, 62, "strip");
            this.callSites = this.setCallSite(this.callSites, 63, "details");
            this.callSites = this.setCallSite(this.callSites, 64, "end_time=");
            this.callSites = this.setVariableCallSite(this.callSites, 65, "end_time=");
            this.callSites = this.setCallSite(this.callSites, 66, "end_time");
            this.callSites = this.setCallSite(this.callSites, 67, "duration_in_seconds=");
            this.callSites = this.setVariableCallSite(this.callSites, 68, "duration_in_seconds=");
            this.callSites = this.setFunctionalCallSite(this.callSites, 69, "duration_in_seconds");
            this.callSites = this.setCallSite(this.callSites, 70, "start_time");
            this.callSites = this.setCallSite(this.callSites, 71, "end_time");
            this.callSites = this.setCallSite(this.callSites, 72, "details=");
            this.callSites = this.setVariableCallSite(this.callSites, 73, "details=");
            this.callSites = this.setCallSite(this.callSites, 74, "save!");
            this.callSites = this.setCallSite(this.callSites, 75, "new_record?");
            this.callSites = this.setCallSite(this.callSites, 76, "delete!");
            this.callSites = this.setCallSite(this.callSites, 77, "find");
            this.callSites = this.setCallSite(this.callSites, 78, "warn");
            this.callSites = this.setVariableCallSite(this.callSites, 79, "raise");
            this.callSites = this.setFunctionalCallSite(this.callSites, 80, "time_ranges_overlap?");
            this.callSites = this.setCallSite(this.callSites, 81, "start_time");
            this.callSites = this.setCallSite(this.callSites, 82, "end_time");
            this.callSites = this.setCallSite(this.callSites, 83, "last_log_time");
            this.callSites = this.setCallSite(this.callSites, 84, "instance");
            this.callSites = this.setCallSite(this.callSites, 85, "next_log_time");
            this.callSites = this.setCallSite(this.callSites, 86, "instance");
            this.callSites = this.setCallSite(this.callSites, 87, "instance");
            this.callSites = this.setCallSite(this.callSites, 88, "last_log_time=");
            this.callSites = this.setVariableCallSite(this.callSites, 89, "last_log_time=");
            this.callSites = this.setCallSite(this.callSites, 90, "end_time");
            this.callSites = this.setCallSite(this.callSites, 91, "<=");
            this.callSites = this.setCallSite(this.callSites, 92, "first");
            this.callSites = this.setCallSite(this.callSites, 93, "first");
            this.callSites = this.setCallSite(this.callSites, 94, ">=");
            this.callSites = this.setCallSite(this.callSites, 95, "last");
            this.callSites = this.setCallSite(this.callSites, 96, "last");
            this.callSites = this.setCallSite(this.callSites, 97, "<=");
            this.callSites = this.setCallSite(this.callSites, 98, "first");
            this.callSites = this.setCallSite(this.callSites, 99, "first");
            this.callSites = this.setCallSite(this.callSites, 100, ">=");
            this.callSites = this.setCallSite(this.callSites, 101, "last");
            this.callSites = this.setCallSite(this.callSites, 102, "last");
            this.callSites = this.setCallSite(this.callSites, 103, ">=");
            this.callSites = this.setCallSite(this.callSites, 104, "first");
            this.callSites = this.setCallSite(this.callSites, 105, "first");
            this.callSites = this.setCallSite(this.callSites, 106, "<=");
            this.callSites = this.setCallSite(this.callSites, 107, "first");
            this.callSites = this.setCallSite(this.callSites, 108, "last");
            this.callSites = this.setCallSite(this.callSites, 109, ">=");
            this.callSites = this.setCallSite(this.callSites, 110, "last");
            this.callSites = this.setCallSite(this.callSites, 111, "first");
            this.callSites = this.setCallSite(this.callSites, 112, "<=");
            this.callSites = this.setCallSite(this.callSites, 113, "last");
            this.callSites = this.setCallSite(this.callSites, 114, "last");
            // Sets up the caches behind getSymbol and getConstant. The slot numbers passed to them
            // below must stay inside these sizes: 7 symbols and 10 constants.
            this.initSymbols(7);
            this.initConstants(10);
        } catch (Throwable error) {
            // Passes on any failure from setup, including checked exceptions, without wrapping it.
            throw rethrowUnchecked(error);
        }
    }

    @JRubyMethod(
            name = "__file__",
            frame = true,
            required = 0,
            optional = 0,
            rest = false
    )
    public IRubyObject __file__(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        runtime.getNil();
        setPosition(context, 0);
        // Runs require "timelog" before the module is defined, so anything the module's methods
        // use from that library is loaded first.
        this.getCallSite(0).call(context, self, self, runtime.newStringShared(getByteList(0)));
        setPosition(context, 2);
        // After the require, control passes to the module body, and its nil result becomes the
        // file's result.
        return this.module__0$RUBY$TimelogBaseModel(context, self, IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }

    public IRubyObject module__0$RUBY$TimelogBaseModel(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        DynamicScope scope = context.getCurrentScope();
        IRubyObject[] values = scope.getValues();
        // Resolves the namespace to define under. If TimelogBaseModel already exists there it is
        // reopened, not replaced.
        RubyModule namespace = RuntimeHelpers.prepareClassNamespace(context, nil);
        RubyModule module = namespace.defineOrGetModuleUnder("TimelogBaseModel");
        // Pushes a fresh scope for the module body. The body's locals are then re-read from that
        // scope and all set to nil.
        context.preCompiledClass(module, new String[0]);
        scope = context.getCurrentScope();
        values = scope.getValues();
        Arrays.fill(values, nil);

        try {
            setPosition(context, 3);
            // Registers duration_in_seconds with optional arguments, so calls with zero, one or
            // two arguments all reach method__1.
            RuntimeHelpers.def(context, module, this, "duration_in_seconds", "method__1$RUBY$duration_in_seconds", RuntimeHelpers.constructStringArray("start_time", "end_time"), -1, 0, 2, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 7);
            RuntimeHelpers.def(context, module, this, "selected_is_new_category?", "method__2$RUBY$selected_is_new_category_p_", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
            setPosition(context, 14);
            RuntimeHelpers.def(context, module, this, "load_catagories", "method__3$RUBY$load_catagories", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            setPosition(context, 18);
            RuntimeHelpers.def(context, module, this, "categories=", "method__4$RUBY$categories_equal_", RuntimeHelpers.constructStringArray("category_list"), 1, 1, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
            setPosition(context, 25);
            RuntimeHelpers.def(context, module, this, "selected_category=", "method__5$RUBY$selected_category_equal_", RuntimeHelpers.constructStringArray("category"), 1, 1, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 38);
            RuntimeHelpers.def(context, module, this, "update_existing_log_or_save", "method__6$RUBY$update_existing_log_or_save", RuntimeHelpers.constructStringArray("log", "existing_log", "details_text"), 1, 1, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
            setPosition(context, 65);
            RuntimeHelpers.def(context, module, this, "update_next_log_time", "method__7$RUBY$update_next_log_time", RuntimeHelpers.constructStringArray("log_id", "last_log", "e"), 1, 1, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
            setPosition(context, 78);
            RuntimeHelpers.def(context, module, this, "time_ranges_overlap?", "method__10$RUBY$time_ranges_overlap_p_", RuntimeHelpers.constructStringArray("range1", "range2"), 2, 2, 0, -1, CallConfiguration.FRAME_ONLY);
        } finally {
            // Pops the module scope even if a method definition raises, so the caller's scope is
            // restored.
            context.postCompiledClass();
        }

        return nil;
    }

    @JRubyMethod(
            name = {"duration_in_seconds"},
            frame = true,
            required = 0,
            optional = 2,
            rest = false
    )
    public IRubyObject method__1$RUBY$duration_in_seconds(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        IRubyObject startTime = nil;
        IRubyObject endTime = nil;
        // Zero, one or two arguments are all valid, so the count is checked only when there are
        // more than two; checkArgumentCount then raises ArgumentError.
        if (args.length > 2) {
            Arity.checkArgumentCount(runtime, args, 0, 2);
        }

        // Missing arguments default to the receiver's own @start_time / @end_time
        if (args.length > 0) {
            startTime = args[0];
        } else {
            startTime = RuntimeHelpers.getInstanceVariable(self, runtime, "@start_time");
        }

        if (args.length > 1) {
            endTime = args[1];
        } else {
            endTime = RuntimeHelpers.getInstanceVariable(self, runtime, "@end_time");
        }

        setPosition(context, 4);
        // Returns end_time - start_time, as the end value's "-" method computes it. Called with no
        // arguments, it uses the receiver's @end_time - @start_time; with one argument, it uses
        // @end_time minus that value.
        return this.getCallSite(1).call(context, self, endTime, startTime);
    }

    @JRubyMethod(
            name = {"selected_is_new_category?"},
            frame = true,
            required = 0,
            optional = 0,
            rest = false
    )
    public IRubyObject method__2$RUBY$selected_is_new_category_p_(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        runtime.getNil();
        setPosition(context, 8);
        // Iterates @categories with a block that may return false from this method. When
        // @categories is empty, no block runs and the result is true.
        this.getCallSite(2).callIter(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@categories"), RuntimeHelpers.createBlock(context, self, this.getNewCategoryBlockBody(context)));
        setPosition(context, 11);
        // Reached only when no category's name equals @selected_category, so an unknown selection
        // counts as new.
        RubyBoolean trueValue = runtime.getTrue();
        context.pollThreadEvents();
        return trueValue;
    }

    // Returns false from the enclosing method as soon as a category's name equals @selected_category
    public IRubyObject block_0$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject blockArgs) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        context.getCurrentScope();
        // Each hash entry arrives as a [name, category] pair. The key in slot 0 is read but
        // dropped, and only the value's name method is compared.
        RubyArray entry = RuntimeHelpers.ensureMultipleAssignableRubyArray(blockArgs, runtime, true);
        RuntimeHelpers.arrayEntryOrNil(entry, nil, 0);
        IRubyObject category = RuntimeHelpers.arrayEntryOrNil(entry, nil, 1);

        // The loop lets a Ruby redo inside the block restart the body; any normal path leaves
        // through return or throw.
        while(true) {
            try {
                setPosition(context, 9);
                if (this.getCallSite(3).call(context, self, this.getCallSite(4).call(context, self, category), RuntimeHelpers.getInstanceVariable(self, runtime, "@selected_category")).isTrue()) {
                    RubyBoolean falseValue = runtime.getFalse();
                    context.pollThreadEvents();
                    // A return jump rather than a plain return, so the false leaves
                    // selected_is_new_category? itself and stops the each.
                    throw RuntimeHelpers.returnJump(falseValue, context);
                }

                return nil;
            } catch (JumpException.RedoJump redo) {
            }
        }
    }

    private BlockBody getNewCategoryBlockBody(ThreadContext context) {
        BlockBody body = this.newCategoryBlockBody;
        if (body == null) {
            // Declares two parameters with multiple assignment, so the pair passed in is split
            // into name and category.
            this.newCategoryBlockBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_0$RUBY$__block__", 2, RuntimeHelpers.constructStringArray("name", "category"), true, BlockBody.MULTIPLE_ASSIGNMENT, true);
            body = this.newCategoryBlockBody;
        }

        return body;
    }

    public IRubyObject method__2$RUBY$selected_is_new_category_p_(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        // Array-style entry point: raises ArgumentError unless no arguments are given, then runs
        // the method above.
        return this.method__2$RUBY$selected_is_new_category_p_(context, self, block);
    }

    @JRubyMethod(
            name = {"load_catagories"},
            frame = true,
            required = 0,
            optional = 0,
            rest = false
    )
    public IRubyObject method__3$RUBY$load_catagories(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        runtime.getNil();
        setPosition(context, 15);
        CallSite assignSite = self != self ? this.getCallSite(5) : this.getCallSite(6);
        CallSite allSite = this.getCallSite(7);
        CallSite orderSite = this.getCallSite(8);
        CallSite whereSite = this.getCallSite(9);
        // Looks up the Category constant using cache slot 0.
        IRubyObject dataset = this.getConstant(context, "Category", 0);
        dataset = this.getCallSite(10).call(context, self, dataset);
        RubySymbol activeKey = this.getSymbol(runtime, 0, "active");
        RubyBoolean trueValue = runtime.getTrue();
        context.pollThreadEvents();
        // Evaluates Category.dataset.where(active: true).order(:name).all, then assigns that list
        // through categories=. So only active categories are loaded, sorted by name, and
        // @categories is rebuilt from them.
        return RuntimeHelpers.doAttrAsgn(self, assignSite, allSite.call(context, self, orderSite.call(context, self, whereSite.call(context, self, dataset, RuntimeHelpers.constructHash(runtime, activeKey, trueValue)), this.getSymbol(runtime, 1, "name"))), context, self);
    }

    public IRubyObject method__3$RUBY$load_catagories(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.method__3$RUBY$load_catagories(context, self, block);
    }

    @JRubyMethod(
            name = {"categories="},
            frame = true,
            required = 1,
            optional = 0,
            rest = false
    )
    public IRubyObject method__4$RUBY$categories_equal_(ThreadContext context, IRubyObject self, IRubyObject categoryList, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        DynamicScope scope = context.getCurrentScope();
        IRubyObject[] values = scope.getValues();
        // Clears every local to nil before storing the argument, so no value from a previous call
        // can leak in.
        Arrays.fill(values, nil);
        scope.setValueZeroDepthZero(categoryList);
        setPosition(context, 19);
        // Empties the existing @categories first, so categories missing from the new list are
        // dropped. @categories must already exist and respond to clear.
        this.getCallSite(11).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@categories"));
        setPosition(context, 20);
        // The result is whatever category_list.each returns, not @categories.
        return this.getCallSite(12).callIter(context, self, scope.getValueZeroDepthZeroOrNil(nil), RuntimeHelpers.createBlock(context, self, this.getAssignCategoryBlockBody(context)));
    }

    // Stores each category in @categories keyed by its name
    public IRubyObject block_1$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject category) {
        Ruby runtime = context.getRuntime();
        runtime.getNil();
        context.getCurrentScope();

        while(true) {
            try {
                setPosition(context, 21);
                IRubyObject categories = RuntimeHelpers.getInstanceVariable(self, runtime, "@categories");
                // Evaluates @categories[category.name] = category. If two categories share a name,
                // the later one in the list wins.
                return RuntimeHelpers.doAttrAsgn(categories, categories != self ? this.getCallSite(13) : this.getCallSite(14), this.getCallSite(15).call(context, self, category), category, context, self);
            } catch (JumpException.RedoJump redo) {
            }
        }
    }

    private BlockBody getAssignCategoryBlockBody(ThreadContext context) {
        BlockBody body = this.assignCategoryBlockBody;
        if (body == null) {
            // One parameter with array-style passing, so each element of the list arrives as one
            // category.
            this.assignCategoryBlockBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_1$RUBY$__block__", 1, RuntimeHelpers.constructStringArray("category"), false, BlockBody.ARRAY, true);
            body = this.assignCategoryBlockBody;
        }

        return body;
    }

    public IRubyObject method__4$RUBY$categories_equal_(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        // Array-style entry point: requires exactly one argument, then delegates.
        return this.method__4$RUBY$categories_equal_(context, self, args[0], block);
    }

    @JRubyMethod(
            name = {"selected_category="},
            frame = true,
            required = 1,
            optional = 0,
            rest = false
    )
    public IRubyObject method__5$RUBY$selected_category_equal_(ThreadContext context, IRubyObject self, IRubyObject category, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        setPosition(context, 26);
        // A nil category, or one equal to @selected_category, leaves all state alone and returns
        // nil. So re-selecting "Dev" while "Dev" is selected does not reset @billable.
        IRubyObject unchanged = this.getCallSite(16).call(context, self, category);
        if (!unchanged.isTrue()) {
            unchanged = this.getCallSite(17).call(context, self, category, RuntimeHelpers.getInstanceVariable(self, runtime, "@selected_category"));
        }

        IRubyObject result;
        if (unchanged.isTrue()) {
            result = nil;
        } else {
            setPosition(context, 27);
            // Stores the new selection first, so it is kept even when the lookup below finds
            // nothing.
            RuntimeHelpers.setInstanceVariable(category, self, "@selected_category");
            setPosition(context, 28);
            // An unknown category is never billable; otherwise take the known category's flag
            if (this.getCallSite(18).call(context, self, this.getCallSite(19).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@categories"), category)).isTrue()) {
                setPosition(context, 29);
                RubyBoolean falseValue = runtime.getFalse();
                context.pollThreadEvents();
                result = RuntimeHelpers.setInstanceVariable(falseValue, self, "@billable");
            } else {
                setPosition(context, 31);
                // Looks the category up again and copies its billable flag. The stored @billable
                // is the return value.
                result = RuntimeHelpers.setInstanceVariable(this.getCallSite(20).call(context, self, this.getCallSite(21).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@categories"), category)), self, "@billable");
            }
        }

        return result;
    }

    public IRubyObject method__5$RUBY$selected_category_equal_(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        // Array-style entry point: requires exactly one argument, then delegates.
        return this.method__5$RUBY$selected_category_equal_(context, self, args[0], block);
    }

    @JRubyMethod(
            name = {"update_existing_log_or_save"},
            frame = true,
            required = 1,
            optional = 0,
            rest = false
    )
    public IRubyObject method__6$RUBY$update_existing_log_or_save(ThreadContext context, IRubyObject self, IRubyObject log, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        DynamicScope scope = context.getCurrentScope();
        IRubyObject[] values = scope.getValues();
        Arrays.fill(values, nil);
        // Local slots: 0 holds log, 1 holds existing_log, and 2 holds details_text, which is built
        // below.
        scope.setValueZeroDepthZero(log);
        setPosition(context, 39);
        // Look for an existing log with the same text, category and billable flag that ends where this one starts
        CallSite findSite = this.getCallSite(22);
        IRubyObject timelogClass = this.getConstant(context, "Timelog", 1);
        RubyHash conditions = RubyHash.newHash(runtime);
        conditions.fastASet(this.getSymbol(runtime, 2, "text"), this.getCallSite(23).call(context, self, scope.getValueZeroDepthZeroOrNil(nil)));
        conditions.fastASet(this.getSymbol(runtime, 3, "category_id"), this.getCallSite(24).call(context, self, this.getCallSite(25).call(context, self, scope.getValueZeroDepthZeroOrNil(nil))));
        // Matching the stored end_time against this log's start_time finds only a log that ends
        // exactly where the new one begins.
        conditions.fastASet(this.getSymbol(runtime, 4, "end_time"), this.getCallSite(26).call(context, self, scope.getValueZeroDepthZeroOrNil(nil)));
        conditions.fastASet(this.getSymbol(runtime, 5, "billable"), this.getCallSite(27).call(context, self, scope.getValueZeroDepthZeroOrNil(nil)));
        // find gives the matching Timelog or nil. Its truthiness picks between saving the log as
        // new and merging it into the match.
        scope.setValueOneDepthZero(findSite.call(context, self, timelogClass, conditions));
        setPosition(context, 40);
        if (this.getCallSite(28).call(context, self, scope.getValueOneDepthZeroOrNil(nil)).isTrue()) {
            setPosition(context, 41);
            ByteList savingMessage = getByteList(1);
            this.getCallSite(29).call(context, self, this.getConstant(context, "LOGGER", 2), runtime.newStringShared(savingMessage));
            setPosition(context, 42);
            IRubyObject target = scope.getValueZeroDepthZeroOrNil(nil);
            // Sets log.details to log.details.chomp, dropping one trailing line ending before the
            // log is saved on its own.
            RuntimeHelpers.doAttrAsgn(target, target != self ? this.getCallSite(30) : this.getCallSite(31), this.getCallSite(32).call(context, self, this.getCallSite(33).call(context, self, scope.getValueZeroDepthZeroOrNil(nil))), context, self);
            setPosition(context, 43);
            this.getCallSite(34).call(context, self, scope.getValueZeroDepthZeroOrNil(nil));
            setPosition(context, 44);
            // On the save path the caller gets back the same log object it passed in.
            return scope.getValueZeroDepthZeroOrNil(nil);
        } else {
            setPosition(context, 46);
            ByteList modifyingMessage = getByteList(2);
            this.getCallSite(35).call(context, self, this.getConstant(context, "LOGGER", 3), runtime.newStringShared(modifyingMessage));
            setPosition(context, 47);
            // When the new log's details are blank after strip, the existing log's stripped
            // details are kept unchanged and no section header is added.
            if (this.getCallSite(36).call(context, self, this.getCallSite(37).call(context, self, this.getCallSite(38).call(context, self, scope.getValueZeroDepthZeroOrNil(nil)))).isTrue()) {
                setPosition(context, 48);
                // This is the existing log's text, not the new log's, since slot 1 holds
                // existing_log.
                scope.setValueTwoDepthZero(this.getCallSite(39).call(context, self, this.getCallSite(40).call(context, self, scope.getValueOneDepthZeroOrNil(nil))));
            } else {
                setPosition(context, 50);
                // Existing details already carry "==...==" section headers: append a new section only
                if (this.getCallSite(41).callIter(context, self, this.getCallSite(42).call(context, self, this.getCallSite(43).call(context, self, scope.getValueOneDepthZeroOrNil(nil)), runtime.newStringShared(getByteList(3))), RuntimeHelpers.createBlock(context, self, this.getHeaderLineBlockBody(context))).isTrue()) {
                    setPosition(context, 51);
                    // Example: existing details "==09:00 AM - 10:00 AM============\nWrote tests"
                    // and a new 10:00 AM–10:30 AM log "Fixed bug" give the old text, then
                    // "\n==10:00 AM - 10:30 AM============\n", then "Fixed bug". Both times use
                    // strftime "%I:%M %p".
                    scope.setValueTwoDepthZero(runtime.newString().append(this.getCallSite(44).call(context, self, this.getCallSite(45).call(context, self, scope.getValueOneDepthZeroOrNil(nil))).asString()).append(runtime.newStringShared(getByteList(4))).append(this.getCallSite(46).call(context, self, this.getCallSite(47).call(context, self, scope.getValueZeroDepthZeroOrNil(nil)), runtime.newStringShared(getByteList(5))).asString()).append(runtime.newStringShared(getByteList(6))).append(this.getCallSite(48).call(context, self, this.getCallSite(49).call(context, self, scope.getValueZeroDepthZeroOrNil(nil)), runtime.newStringShared(getByteList(5))).asString()).append(runtime.newStringShared(getByteList(7))).append(this.getCallSite(50).call(context, self, this.getCallSite(51).call(context, self, scope.getValueZeroDepthZeroOrNil(nil))).asString()));
                } else {
                    setPosition(context, 53);
                    // With no headers yet, the existing entry gets a header built from its own
                    // times. Example: existing 09:00–10:00 "Wrote tests" plus new 10:00–10:30
                    // "Fixed bug" gives "==09:00 AM - 10:00 AM============\nWrote tests\n==10:00
                    // AM - 10:30 AM============\nFixed bug".
                    scope.setValueTwoDepthZero(runtime.newString().append(runtime.newStringShared(getByteList(8))).append(this.getCallSite(52).call(context, self, this.getCallSite(53).call(context, self, scope.getValueOneDepthZeroOrNil(nil)), runtime.newStringShared(getByteList(5))).asString()).append(runtime.newStringShared(getByteList(6))).append(this.getCallSite(54).call(context, self, this.getCallSite(55).call(context, self, scope.getValueOneDepthZeroOrNil(nil)), runtime.newStringShared(getByteList(5))).asString()).append(runtime.newStringShared(getByteList(7))).append(this.getCallSite(56).call(context, self, this.getCallSite(57).call(context, self, scope.getValueOneDepthZeroOrNil(nil))).asString()).append(runtime.newStringShared(getByteList(4))).append(this.getCallSite(58).call(context, self, this.getCallSite(59).call(context, self, scope.getValueZeroDepthZeroOrNil(nil)), runtime.newStringShared(getByteList(5))).asString()).append(runtime.newStringShared(getByteList(6))).append(this.getCallSite(60).call(context, self, this.getCallSite(61).call(context, self, scope.getValueZeroDepthZeroOrNil(nil)), runtime.newStringShared(getByteList(5))).asString()).append(runtime.newStringShared(getByteList(7))).append(this.getCallSite(62).call(context, self, this.getCallSite(63).call(context, self, scope.getValueZeroDepthZeroOrNil(nil))).asString()));
                }
            }

            setPosition(context, 56);
            IRubyObject target = scope.getValueOneDepthZeroOrNil(nil);
            // Extends the existing log to end where the new log ends.
            RuntimeHelpers.doAttrAsgn(target, target != self ? this.getCallSite(64) : this.getCallSite(65), this.getCallSite(66).call(context, self, scope.getValueZeroDepthZeroOrNil(nil)), context, self);
            setPosition(context, 57);
            target = scope.getValueOneDepthZeroOrNil(nil);
            // Recomputes the duration from the existing start and the new end, after the end_time
            // update above. Running this before that assignment would store the old length.
            RuntimeHelpers.doAttrAsgn(target, target != self ? this.getCallSite(67) : this.getCallSite(68), this.getCallSite(69).call(context, self, self, this.getCallSite(70).call(context, self, scope.getValueOneDepthZeroOrNil(nil)), this.getCallSite(71).call(context, self, scope.getValueOneDepthZeroOrNil(nil))), context, self);
            setPosition(context, 58);
            target = scope.getValueOneDepthZeroOrNil(nil);
            RuntimeHelpers.doAttrAsgn(target, target != self ? this.getCallSite(72) : this.getCallSite(73), scope.getValueTwoDepthZeroOrNil(nil), context, self);
            setPosition(context, 59);
            // The merged log is saved before the new log is deleted, so the two are not both
            // missing in between.
            this.getCallSite(74).call(context, self, scope.getValueOneDepthZeroOrNil(nil));
            setPosition(context, 60);
            // Only a log that was already stored is deleted. A never-saved log is just dropped,
            // and the caller should keep the returned existing_log.
            if (!this.getCallSite(75).call(context, self, scope.getValueZeroDepthZeroOrNil(nil)).isTrue()) {
                this.getCallSite(76).call(context, self, scope.getValueZeroDepthZeroOrNil(nil));
            }

            setPosition(context, 61);
            return scope.getValueOneDepthZeroOrNil(nil);
        }
    }

    // Matches section header lines of the form "==...=="
    public IRubyObject block_2$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject line) {
        Ruby runtime = context.getRuntime();
        runtime.getNil();
        context.getCurrentScope();

        while(true) {
            try {
                setPosition(context, 50);
                if (this.headerRegexp == null) {
                    // Built once and cached. With ^ and $, it matches a whole line that begins and
                    // ends with "==", such as "==09:00 AM - 10:00 AM============".
                    this.headerRegexp = RubyRegexp.newRegexp(runtime, "^==.*==$", 0);
                }

                // Returns the match position, or nil when there is no match, which find treats as
                // truthiness.
                return RuntimeHelpers.match3(this.headerRegexp, line, context);
            } catch (JumpException.RedoJump redo) {
            }
        }
    }

    private BlockBody getHeaderLineBlockBody(ThreadContext context) {
        BlockBody body = this.headerLineBlockBody;
        if (body == null) {
            // One parameter, line, takes each string from the split.
            this.headerLineBlockBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_2$RUBY$__block__", 1, RuntimeHelpers.constructStringArray("line"), false, BlockBody.ARRAY, true);
            body = this.headerLineBlockBody;
        }

        return body;
    }

    public IRubyObject method__6$RUBY$update_existing_log_or_save(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        // Array-style entry point: requires exactly one argument, then delegates.
        return this.method__6$RUBY$update_existing_log_or_save(context, self, args[0], block);
    }

    @JRubyMethod(
            name = {"update_next_log_time"},
            frame = true,
            required = 1,
            optional = 0,
            rest = false
    )
    public IRubyObject method__7$RUBY$update_next_log_time(ThreadContext context, IRubyObject self, IRubyObject logId, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        DynamicScope scope = context.getCurrentScope();
        IRubyObject[] values = scope.getValues();
        Arrays.fill(values, nil);
        scope.setValueZeroDepthZero(logId);
        setPosition(context, 66);
        context.pollThreadEvents();
        // last_log starts as nil in slot 1. The rescue helper fills it, or raises and skips the
        // rest of the method.
        scope.setValueOneDepthZero(nil);
        setPosition(context, 67);
        this.rescue_1$RUBY$__rescue___8(context, self, logId, block);
        setPosition(context, 73);
        // Evaluates time_ranges_overlap?(last_log.start_time..last_log.end_time,
        // Main.instance.last_log_time..Main.instance.next_log_time). Both ranges are inclusive, so
        // they are built with both ends included.
        if (this.getCallSite(80).call(context, self, self, RubyRange.newInclusiveRange(runtime, context, this.getCallSite(81).call(context, self, scope.getValueOneDepthZeroOrNil(nil)), this.getCallSite(82).call(context, self, scope.getValueOneDepthZeroOrNil(nil))), RubyRange.newInclusiveRange(runtime, context, this.getCallSite(83).call(context, self, this.getCallSite(84).call(context, self, this.getConstant(context, "Main", 7))), this.getCallSite(85).call(context, self, this.getCallSite(86).call(context, self, this.getConstant(context, "Main", 8))))).isTrue()) {
            setPosition(context, 74);
            IRubyObject main = this.getCallSite(87).call(context, self, this.getConstant(context, "Main", 9));
            // Example: a log from 10:00 to 10:30 and a window from 10:15 to 11:00 overlap, so
            // last_log_time becomes 10:30. Without overlap the method returns nil and Main is
            // untouched.
            return RuntimeHelpers.doAttrAsgn(main, main != self ? this.getCallSite(88) : this.getCallSite(89), this.getCallSite(90).call(context, self, scope.getValueOneDepthZeroOrNil(nil)), context, self);
        }

        return nil;
    }

    // Loads the log with the given id into last_log; on failure logs a warning and re-raises
    public IRubyObject rescue_1$RUBY$__rescue___8(ThreadContext context, IRubyObject self, IRubyObject logId, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        DynamicScope scope = context.getCurrentScope();
        scope.getValues();
        // Saves $! so the error info seen before this block is restored on every way out.
        IRubyObject savedErrorInfo = RuntimeHelpers.getErrorInfo(runtime);

        while(true) {
            IRubyObject result;
            try {
                setPosition(context, 68);
                // Evaluates Timelog.find(id: log_id) and stores the result in the caller's
                // last_log slot, which shares this scope.
                result = scope.setValueOneDepthZero(this.getCallSite(77).call(context, self, this.getConstant(context, "Timelog", 4), RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 6, "id"), scope.getValueZeroDepthZeroOrNil(nil))));
            } catch (JumpException.FlowControlException flow) {
                RuntimeHelpers.setErrorInfo(runtime, savedErrorInfo);
                // Ruby control flow such as break or return is passed through untouched, after $!
                // is restored.
                throw flow;
            } catch (Exception error) {
                try {
                    setPosition(context, 69);
                    // Only errors that count as Ruby Exception are handled. Others are rethrown
                    // unchanged.
                    if (!RuntimeHelpers.isJavaExceptionHandled(error, RuntimeHelpers.constructObjectArray(this.getConstant(context, "Exception", 5)), runtime, context, self).isTrue()) {
                        throw error;
                    }
                    RuntimeHelpers.storeExceptionInErrorInfo(error, context);
                    result = this.rescue_line_69_9(context, self, logId, block);
                    RuntimeHelpers.clearErrorInfo(context);
                } catch (JumpException.RetryJump retry) {
                    // A retry in the rescue body re-runs the find from the start.
                    continue;
                } catch (JumpException.FlowControlException flow) {
                    RuntimeHelpers.setErrorInfo(runtime, savedErrorInfo);
                    throw flow;
                }
            }

            RuntimeHelpers.setErrorInfo(runtime, savedErrorInfo);
            return result;
        }
    }

    public IRubyObject rescue_line_69_9(ThreadContext context, IRubyObject self, IRubyObject logId, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        DynamicScope scope = context.getCurrentScope();
        scope.getValues();
        // Binds the current $! to e in slot 2.
        IRubyObject error = RuntimeHelpers.getGlobalVariable(runtime, "$!");
        scope.setValueTwoDepthZero(error);
        setPosition(context, 70);
        // Warns "Error finding timelog with id " followed by the id as a string, for example
        // "...with id 42".
        this.getCallSite(78).call(context, self, this.getConstant(context, "LOGGER", 6), runtime.newString().append(runtime.newStringShared(getByteList(9))).append(scope.getValueZeroDepthZeroOrNil(nil).asString()));
        setPosition(context, 71);
        // raise with no arguments re-raises the current $!, so the caller still sees the original
        // error after the warning.
        return this.getCallSite(79).call(context, self, self);
    }

    public IRubyObject method__7$RUBY$update_next_log_time(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        // Array-style entry point: requires exactly one argument, then delegates.
        return this.method__7$RUBY$update_next_log_time(context, self, args[0], block);
    }

    @JRubyMethod(
            name = {"time_ranges_overlap?"},
            frame = true,
            required = 2,
            optional = 0,
            rest = false
    )
    public IRubyObject method__10$RUBY$time_ranges_overlap_p_(ThreadContext context, IRubyObject self, IRubyObject range1, IRubyObject range2, Block block) {
        Ruby runtime = context.getRuntime();
        runtime.getNil();
        setPosition(context, 79);
        // range1 contains range2
        IRubyObject overlap = this.getCallSite(91).call(context, self, this.getCallSite(92).call(context, self, range1), this.getCallSite(93).call(context, self, range2));
        if (overlap.isTrue()) {
            overlap = this.getCallSite(94).call(context, self, this.getCallSite(95).call(context, self, range1), this.getCallSite(96).call(context, self, range2));
        }

        if (!overlap.isTrue()) {
            // Each later check runs only when every earlier one came out falsy.
            setPosition(context, 80);
            // range2 contains range1
            overlap = this.getCallSite(97).call(context, self, this.getCallSite(98).call(context, self, range2), this.getCallSite(99).call(context, self, range1));
            if (overlap.isTrue()) {
                overlap = this.getCallSite(100).call(context, self, this.getCallSite(101).call(context, self, range2), this.getCallSite(102).call(context, self, range1));
            }
        }

        if (!overlap.isTrue()) {
            setPosition(context, 81);
            // range1 starts inside range2
            overlap = this.getCallSite(103).call(context, self, this.getCallSite(104).call(context, self, range1), this.getCallSite(105).call(context, self, range2));
            if (overlap.isTrue()) {
                // The comparisons include the ends, so touching ranges count as overlapping.
                // Example: 9..10 and 10..11 give range1.first 9 >= 10 false, so this check fails,
                // but the end check then gives 10 >= 10 and 10 <= 11, which is true.
                overlap = this.getCallSite(106).call(context, self, this.getCallSite(107).call(context, self, range1), this.getCallSite(108).call(context, self, range2));
            }
        }

        if (!overlap.isTrue()) {
            setPosition(context, 82);
            // range1 ends inside range2
            overlap = this.getCallSite(109).call(context, self, this.getCallSite(110).call(context, self, range1), this.getCallSite(111).call(context, self, range2));
            if (overlap.isTrue()) {
                overlap = this.getCallSite(112).call(context, self, this.getCallSite(113).call(context, self, range1), this.getCallSite(114).call(context, self, range2));
            }
        }

        // Together the four checks cover containment either way and partial overlap at either end,
        // so any shared point gives a truthy result.
        return overlap;
    }

    public IRubyObject method__10$RUBY$time_ranges_overlap_p_(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 2, 2);
        // Array-style entry point: requires exactly two arguments, then delegates.
        return this.method__10$RUBY$time_ranges_overlap_p_(context, self, args[0], args[1], block);
    }

    public IRubyObject module__0$RUBY$TimelogBaseModel(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        // Array-style entry point for the module body: takes no arguments.
        return this.module__0$RUBY$TimelogBaseModel(context, self, block);
    }

    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        // Array-style entry point: raises ArgumentError if any argument is passed.
        return this.__file__(context, self, block);
    }

    public IRubyObject load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        IRubyObject result;
        try {
            // Brackets the file's run with load bookkeeping. postLoad runs in finally, so it is
            // undone even when loading raises.
            RuntimeHelpers.preLoad(context, new String[0]);
            result = this.__file__(context, self, args, block);
        } finally {
            RuntimeHelpers.postLoad(context);
        }

        return result;
    }

    /**
     * Runs this script on its own in a new runtime, with the command-line arguments as ARGV and
     * top self as self.
     */
    public static void main(String[] args) {
        timelog_base_model script = new timelog_base_model();
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        Ruby ruby = Ruby.newInstance(config);
        script.load(ruby.getCurrentContext(), ruby.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }

    private static void setPosition(ThreadContext context, int line) {
        // Sets the file and line that Ruby backtraces and warnings report for the steps that
        // follow.
        context.setFileAndLine("src/timelog/timelog_base_model.rb", line);
    }

    private static final ByteList getByteList(int index) {
        // No bounds or null check: the index must be one the static block fills.
        return byteLists[index];
    }

    /**
     * The cast to the type variable is unchecked, so the checked exception passes through as-is.
     * The RuntimeException return type lets callers write throw around the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Pieces used to build text: " - " separates the two times, "%I:%M %p" formats them, and
        // "\n==", "==" and "============\n" frame each section header.
        byteLists[6] = ByteList.create(" - ");
        byteLists[5] = ByteList.create("%I:%M %p");
        byteLists[9] = ByteList.create("Error finding timelog with id ");
        byteLists[1] = ByteList.create("Saving new log");
        byteLists[4] = ByteList.create("\n==");
        byteLists[8] = ByteList.create("==");
        byteLists[0] = ByteList.create("timelog");
        byteLists[3] = ByteList.create("\n");
        byteLists[7] = ByteList.create("============\n");
        byteLists[2] = ByteList.create("Found existing log, modifying end time and duration");
    }
}
