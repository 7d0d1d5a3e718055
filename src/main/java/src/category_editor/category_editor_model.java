/*
 * Defines the Ruby class CategoryEditorModel on a JRuby runtime. It keeps a hash of Category
 * records keyed by name, plus a selected category name whose billable flag, active flag and id are
 * read from that hash. Loading runs __file__, which requires "category" and then opens the class,
 * binding each Ruby method name to a Java method of this script. update and add change or create a
 * Category, warn and re-raise on failure, and, when the name contains colons, create each missing
 * ancestor through the class method create_intermediates. initialize calls reload_category_data,
 * which ends in set_attributes, so every reload resets the selection to the first sorted name.
 */
package src.category_editor;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyBoolean;
import org.jruby.RubyClass;
import org.jruby.RubyFixnum;
import org.jruby.RubyHash;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubyRegexp;
import org.jruby.anno.JRubyMethod;
import org.jruby.ast.executable.AbstractScript;
import org.jruby.exceptions.JumpException.FlowControlException;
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

/**
 * Each Ruby method body lives in a Java method whose name starts with method__. The overloads that
 * take an argument array check the count and forward to the fixed-argument forms.
 */
public class category_editor_model extends AbstractScript {
    /**
     * This script's own Class object, looked up by name in the constructor.
     */
    private final Class thisClass;
    /**
     * Colon pattern used by update. It is built on first use and then kept for this script
     * instance.
     */
    private RubyRegexp colonRegexp1;
    /**
     * Cached body of the block passed to each in reload_category_data; getCategoryBlockBody fills
     * it.
     */
    private BlockBody categoryBlockBody;
    /**
     * Colon pattern used by add, cached separately from the one used by update.
     */
    private RubyRegexp colonRegexp2;
    /**
     * Fixed string pieces read through getByteList. Index 0 is the required library name, 1 is the
     * colon used to join and split category paths, and 2 to 5 are pieces of the two warning
     * messages.
     */
    private static final ByteList[] byteLists = new ByteList[6];
    
    static {
        byteLists[1] = ByteList.create(":");
        byteLists[5] = ByteList.create("Error creating category ");
        byteLists[4] = ByteList.create(": ");
        byteLists[0] = ByteList.create("category");
        byteLists[3] = ByteList.create(", ");
        byteLists[2] = ByteList.create("Error updating attributes on ");
    }
    
    public category_editor_model() {
        try {
            // Class.forName throws a checked exception, which is why the whole constructor sits in
            // a try that hands any failure to rethrow.
            this.thisClass = Class.forName("src.category_editor.category_editor_model");
            // filename is a field of AbstractScript; setPosition reports the same source name.
            filename = "src/category_editor/category_editor_model.rb";
            // Builds the table of 67 call sites, indexes 0 to 66. The innermost setter fills 66
            // and each wrapper fills the next lower index, so getCallSite(n) returns the site for
            // the name paired with n here; for example, 2 is join, 9 is empty? and 13 is update.
            // Functional sites serve receiverless calls such as require, warn and raise. Variable
            // sites serve bare self calls such as set_attributes and the self-receiver branch of
            // attribute assignments. The rest serve calls with an explicit receiver.
            callSites = setFunctionalCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setFunctionalCallSite(setCallSite(setFunctionalCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setFunctionalCallSite(setCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(new CallSite[67], 66, "set_attributes"), 65, "name"), 64, "[]="), 63, "[]="), 62, "dataset"), 61, "order"), 60, "each"), 59, "keys"), 58, "sort"), 57, "[]"), 56, "id"), 55, "[]"), 54, "[]"), 53, "active"), 52, "[]"), 51, "[]"), 50, "billable"), 49, "[]"), 48, "update_dependant_attributes"), 47, "category_names"), 46, "first"), 45, "to_s"), 44, "strip"), 43, "empty?"), 42, "set_attributes"), 41, "reload_category_data"), 40, "class"), 39, "create_intermediates"), 38, "delete"), 37, "pop"), 36, "[]"), 35, "split"), 34, "[]"), 33, "raise"), 32, "inspect"), 31, "warn"), 30, "create"), 29, "class"), 28, "create_intermediates"), 27, "delete"), 26, "pop"), 25, "[]"), 24, "split"), 23, "[]"), 22, "raise_on_save_failure="), 21, "raise_on_save_failure="), 20, "raise"), 19, "inspect"), 18, "warn"), 17, "inspect"), 16, "inspect"), 15, "name"), 14, "warn"), 13, "update"), 12, "find"), 11, "raise_on_save_failure="), 10, "raise_on_save_failure="), 9, "empty?"), 8, "pop"), 7, "create"), 6, "[]="), 5, "[]="), 4, "nil?"), 3, "find"), 2, "join"), 1, "attr_accessor"), 0, "require");
            // Sizes the caches for the 14 symbols (indexes 0 to 13) and 10 constant lookups (0 to
            // 9) used by getSymbol and getConstant below. A new symbol or constant site needs
            // these counts raised.
            initSymbols(14);
            initConstants(10);
        } catch (Throwable thrown) {
            // Rethrows the failure as it is, so a missing class surfaces as the original
            // ClassNotFoundException.
            throw rethrow(thrown);
        }
    }
    
    /**
     * Top-level body run by load. It requires the library named "category" first, then opens the
     * class and returns the class body's value.
     */
    @JRubyMethod(name={"__file__"}, frame=true, required=0, optional=0, rest = false)
    public IRubyObject __file__(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        // setPosition records the source position that Ruby warnings and backtraces show for the
        // following call.
        setPosition(context, 1);
        getCallSite(0).call(context, self, self, runtime.newStringShared(getByteList(0)));
        setPosition(context, 3);
        return class_0$RUBY$CategoryEditorModel(context, self, Block.NULL_BLOCK);
    }
    
    /**
     * Opens CategoryEditorModel under the top-level namespace, reusing the class if it already
     * exists, and defines its methods in order.
     */
    public IRubyObject class_0$RUBY$CategoryEditorModel(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        RubyClass categoryEditorModelClass = RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetClassUnder("CategoryEditorModel", null);
        // preCompiledClass pushes the class frame that postCompiledClass pops in the finally, so a
        // failing def does not leave this class as the current frame.
        context.preCompiledClass(categoryEditorModelClass, new String[0]);
        DynamicScope classScope = context.getCurrentScope();
        // Class-body locals start as Ruby nil rather than Java null.
        Arrays.fill(classScope.getValues(), nil);
        try {
            setPosition(context, 4);
            // attr_accessor runs before the defs below, so the explicit methods replace the
            // generated reader and writer for name and active status, and the generated reader
            // for primary id. The primary id writer and the billable status accessors stay
            // generated.
            getCallSite(1).call(context, categoryEditorModelClass, categoryEditorModelClass, RuntimeHelpers.constructObjectArray(getSymbol(runtime, 0, "selected_category_name"), getSymbol(runtime, 1, "selected_category_billable_status"), getSymbol(runtime, 2, "selected_category_active_status"), getSymbol(runtime, 3, "selected_category_primary_id")));
            setPosition(context, 7);
            // defs attaches create_intermediates to the CategoryEditorModel object itself, so it
            // is a class method; update and add reach it through self.class.
            RuntimeHelpers.defs(context, categoryEditorModelClass, getConstant(context, "CategoryEditorModel", 2), this, "create_intermediates", "method__1$RUBY$create_intermediates", RuntimeHelpers.constructStringArray("category_segments", "attributes", "name", "c"), 2, 2, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            setPosition(context, 20);
            // update and add get FRAME_AND_SCOPE because their rescue handler methods read and
            // write the same locals through the shared dynamic scope rather than through Java
            // variables.
            RuntimeHelpers.def(context, categoryEditorModelClass, this, "update", "method__2$RUBY$update", RuntimeHelpers.constructStringArray("category_id", "attributes", "category", "e", "segments"), 2, 2, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
            setPosition(context, 41);
            RuntimeHelpers.def(context, categoryEditorModelClass, this, "add", "method__5$RUBY$add", RuntimeHelpers.constructStringArray("attributes", "category", "e", "segments"), 1, 1, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
            setPosition(context, 58);
            // initialize keeps no locals of its own, so it needs only a frame.
            RuntimeHelpers.def(context, categoryEditorModelClass, this, "initialize", "method__8$RUBY$initialize", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 64);
            RuntimeHelpers.def(context, categoryEditorModelClass, this, "selected_category_name=", "method__9$RUBY$selected_category_name_equal_", RuntimeHelpers.constructStringArray("s"), 1, 1, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 71);
            RuntimeHelpers.def(context, categoryEditorModelClass, this, "set_attributes", "method__10$RUBY$set_attributes", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 76);
            RuntimeHelpers.def(context, categoryEditorModelClass, this, "update_dependant_attributes", "method__11$RUBY$update_dependant_attributes", RuntimeHelpers.constructStringArray("pid"), 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 84);
            RuntimeHelpers.def(context, categoryEditorModelClass, this, "selected_category_active_status", "method__12$RUBY$selected_category_active_status", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 88);
            RuntimeHelpers.def(context, categoryEditorModelClass, this, "selected_category_active_status=", "method__13$RUBY$selected_category_active_status_equal_", RuntimeHelpers.constructStringArray("status"), 1, 1, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 95);
            RuntimeHelpers.def(context, categoryEditorModelClass, this, "selected_category_primary_id", "method__14$RUBY$selected_category_primary_id", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 99);
            RuntimeHelpers.def(context, categoryEditorModelClass, this, "selected_category_name", "method__15$RUBY$selected_category_name", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 103);
            RuntimeHelpers.def(context, categoryEditorModelClass, this, "category_names", "method__16$RUBY$category_names", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 107);
            // The last def gives the class body's value.
            return RuntimeHelpers.def(context, categoryEditorModelClass, this, "reload_category_data", "method__17$RUBY$reload_category_data", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
        } finally {
            context.postCompiledClass();
        }
    }
    
    // Creates every missing parent category named by the colon-joined segments, dropping the last segment each round.
    @JRubyMethod(name={"create_intermediates"}, frame=true, required=2, optional=0, rest = false)
    public IRubyObject method__1$RUBY$create_intermediates(ThreadContext context, IRubyObject self, IRubyObject categorySegments, IRubyObject attributes, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        setPosition(context, 8);
        // The loop ends once every segment has been popped, so an empty array on entry does
        // nothing and the caller's array ends up empty. For ["Work", "Client"], the first round
        // tests "Work:Client" and the second tests "Work".
        while (RuntimeHelpers.negate(getCallSite(9).call(context, self, categorySegments), runtime).isTrue()) {
            setPosition(context, 9);
            // join with ":" rebuilds the full path down to the current last segment.
            IRubyObject name = getCallSite(2).call(context, self, categorySegments, runtime.newStringShared(getByteList(1)));
            setPosition(context, 10);
            // Looks up a Category by the name key. Only a nil result leads to creation, so
            // ancestors that already exist are left untouched.
            IRubyObject category = getCallSite(3).call(context, self, getConstant(context, "Category", 0), RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 4, "name"), name));
            setPosition(context, 11);
            if (getCallSite(4).call(context, self, category).isTrue()) {
                setPosition(context, 12);
                // Writes the path into attributes[:name]. The same hash is reused every round, so
                // each created ancestor gets the caller's other attributes, and the caller's hash
                // ends holding the last name written. The receiver-is-self test chooses between
                // two prepared sites for the same []= call.
                RuntimeHelpers.doAttrAsgn(attributes, attributes != self ? getCallSite(5) : getCallSite(6), getSymbol(runtime, 5, "name"), name, context, self);
                setPosition(context, 13);
                // Category.create receives the whole shared hash, including every other key the
                // caller passed.
                getCallSite(7).call(context, self, getConstant(context, "Category", 1), attributes);
            }
            setPosition(context, 15);
            // pop removes the last segment, moving one level up the path for the next round.
            getCallSite(8).call(context, self, categorySegments);
        }
        // Gives the runtime a chance to handle pending thread events before returning.
        context.pollThreadEvents();
        
        // Returns nil, which update and add pass back as their own result when they reach this
        // step.
        return nil;
    }
    
    /**
     * Array-argument entry point: any count other than two is rejected before forwarding.
     */
    public IRubyObject method__1$RUBY$create_intermediates(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 2, 2);
        return method__1$RUBY$create_intermediates(context, self, args[0], args[1], block);
    }
    
    /**
     * Updates the category with the given id from attributes. Category.raise_on_save_failure is
     * set to true around the find and the update, then set back to false. If the new name contains
     * a colon, the missing ancestors are created afterwards. Both normal exits return nil.
     */
    @JRubyMethod(name={"update"}, frame=true, required=2, optional=0, rest = false)
    public IRubyObject method__2$RUBY$update(ThreadContext context, IRubyObject self, IRubyObject categoryId, IRubyObject attributes, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        DynamicScope scope = context.getCurrentScope();
        IRubyObject[] values = scope.getValues();
        // Locals live in the dynamic scope so the rescue methods can reach them: slot 0 is
        // category_id, 1 attributes, 2 category, 3 e and 4 segments.
        Arrays.fill(values, nil);
        scope.setValueZeroDepthZero(categoryId);
        scope.setValueOneDepthZero(attributes);
        setPosition(context, 21);
        IRubyObject categoryClass = getConstant(context, "Category", 3);
        // The self-receiver site is chosen only when Category is self. The flag is set to true
        // before both the lookup and the update.
        CallSite raiseOnFailureSite = categoryClass != self ? getCallSite(10) : getCallSite(11);
        RubyBoolean raiseOnFailure = runtime.getTrue();
        context.pollThreadEvents();
        RuntimeHelpers.doAttrAsgn(categoryClass, raiseOnFailureSite, raiseOnFailure, context, self);
        setPosition(context, 22);
        // Category.find(id: category_id) goes into slot 2, where the rescue handler reads it to
        // name the category in its warning.
        scope.setValueTwoDepthZero(getCallSite(12).call(context, self, getConstant(context, "Category", 4), RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 6, "id"), scope.getValueZeroDepthZeroOrNil(nil))));
        
        setPosition(context, 23);
        // The begin/rescue body runs in its own method. If it re-raises, update stops here, and
        // the flag reset and ancestor step below do not run.
        rescue_1$RUBY$__rescue___3(context, self, categoryId, attributes, block);
        setPosition(context, 31);
        IRubyObject resetCategoryClass = getConstant(context, "Category", 6);
        CallSite resetSite = resetCategoryClass != self ? getCallSite(21) : getCallSite(22);
        RubyBoolean noRaiseOnFailure = runtime.getFalse();
        context.pollThreadEvents();
        // Sets raise_on_save_failure back to false once the update has returned normally.
        RuntimeHelpers.doAttrAsgn(resetCategoryClass, resetSite, noRaiseOnFailure, context, self);
        setPosition(context, 33);
        // The pattern matches any name containing a colon.
        if (this.colonRegexp1 == null) {
            this.colonRegexp1 = RubyRegexp.newRegexp(runtime, ":", 0);
        }
        IRubyObject result;
        // Tests attributes[:name] against the colon pattern. A name without a colon makes update
        // return nil here.
        if (RuntimeHelpers.match3(this.colonRegexp1, getCallSite(23).call(context, self, scope.getValueOneDepthZeroOrNil(nil), getSymbol(runtime, 7, "name")), context).isTrue()) {
            setPosition(context, 34);
            // Splits the full name on ":". For example, "Work:Client:Meeting" becomes ["Work",
            // "Client", "Meeting"].
            values[4] = getCallSite(24).call(context, self, getCallSite(25).call(context, self, scope.getValueOneDepthZeroOrNil(nil), getSymbol(runtime, 8, "name")), runtime.newStringShared(getByteList(1)));
            setPosition(context, 35);
            // Drops the last segment, which names the category just updated, leaving only its
            // ancestors; in the example, ["Work", "Client"].
            getCallSite(26).call(context, self, values[4]);
            setPosition(context, 36);
            // Removes :name from the caller's own attributes hash so the ancestors do not inherit
            // it; create_intermediates writes its own names into that same hash.
            getCallSite(27).call(context, self, scope.getValueOneDepthZeroOrNil(nil), getSymbol(runtime, 9, "name"));
            setPosition(context, 37);
            // Calls self.class.create_intermediates with the ancestor segments and the remaining
            // attributes. Its nil result becomes update's result.
            result = getCallSite(28).call(context, self, getCallSite(29).call(context, self, self), values[4], scope.getValueOneDepthZeroOrNil(nil));
        } else {
            result = nil;
        }
        return result;
    }
    
    /**
     * Runs category.update(attributes) as a begin/rescue Exception block. The current $! is saved
     * on entry and restored on each exit, so the handled error does not stay in the caller's $!.
     * Flow-control jumps pass through untouched, and a RetryJump from the handler restarts the
     * loop, running the update again.
     */
    public IRubyObject rescue_1$RUBY$__rescue___3(ThreadContext context, IRubyObject self, IRubyObject categoryId, IRubyObject attributes, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        DynamicScope scope = context.getCurrentScope();
        
        IRubyObject errorInfo = RuntimeHelpers.getErrorInfo(runtime);
        while (true) {
            IRubyObject result;
            try {
                setPosition(context, 24);
                // category.update(attributes), with both values read from the shared scope slots 2
                // and 1.
                result = getCallSite(13).call(context, self, scope.getValueTwoDepthZeroOrNil(nil), scope.getValueOneDepthZeroOrNil(nil));
            } catch (FlowControlException flowControl) {
                RuntimeHelpers.setErrorInfo(runtime, errorInfo);
                throw flowControl;
            } catch (Exception exception) {
                try {
                    setPosition(context, 25);
                    // Asks the runtime whether the Java exception matches the Ruby Exception
                    // class; anything that does not match propagates unchanged.
                    if (!RuntimeHelpers.isJavaExceptionHandled(exception, RuntimeHelpers.constructObjectArray(getConstant(context, "Exception", 5)), runtime, context, self).isTrue()) {
                        throw exception;
                    }
                    // Stores the caught error so the handler can read it as $!.
                    RuntimeHelpers.storeExceptionInErrorInfo(exception, context);
                    result = rescue_line_25_4(context, self, categoryId, attributes, block);
                    RuntimeHelpers.clearErrorInfo(context);
                } catch (RetryJump retry) {
                    continue;
                } catch (FlowControlException flowControl) {
                    RuntimeHelpers.setErrorInfo(runtime, errorInfo);
                    throw flowControl;
                }
            }
            RuntimeHelpers.setErrorInfo(runtime, errorInfo);
            return result;
        }
    }
    
    /**
     * Handler body: it saves $! as e in slot 3, warns twice, then re-raises e, so update's caller
     * receives the original error.
     */
    public IRubyObject rescue_line_25_4(ThreadContext context, IRubyObject self, IRubyObject categoryId, IRubyObject attributes, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        DynamicScope scope = context.getCurrentScope();
        
        scope.setValueThreeDepthZero(RuntimeHelpers.getGlobalVariable(runtime, "$!"));
        setPosition(context, 26);
        // The warning is "Error updating attributes on " + category.name + ", " +
        // attributes.inspect + ": " + e.inspect. For a category named Work, it begins "Error
        // updating attributes on Work, ".
        getCallSite(14).call(context, self, self, runtime.newString().append(runtime.newStringShared(getByteList(2))).append(getCallSite(15).call(context, self, scope.getValueTwoDepthZeroOrNil(nil)).asString()).append(runtime.newStringShared(getByteList(3))).append(getCallSite(16).call(context, self, scope.getValueOneDepthZeroOrNil(nil)).asString()).append(runtime.newStringShared(getByteList(4))).append(getCallSite(17).call(context, self, scope.getValueThreeDepthZeroOrNil(nil)).asString()));
        
        setPosition(context, 27);
        // The second warning shows the whole category as inspect renders it.
        getCallSite(18).call(context, self, self, getCallSite(19).call(context, self, scope.getValueTwoDepthZeroOrNil(nil)));
        setPosition(context, 28);
        // Re-raises the same error object held in slot 3.
        return getCallSite(20).call(context, self, self, scope.getValueThreeDepthZeroOrNil(nil));
    }
    
    /**
     * Array-argument entry point: exactly two arguments are required.
     */
    public IRubyObject method__2$RUBY$update(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 2, 2);
        return method__2$RUBY$update(context, self, args[0], args[1], block);
    }
    
    /**
     * Creates a Category from attributes, warning and re-raising on failure; unlike update, it
     * leaves raise_on_save_failure as it is. A colon in the name then creates missing ancestors,
     * as in update. Scope slots: 0 is attributes, 1 category, 2 e and 3 segments.
     */
    @JRubyMethod(name={"add"}, frame=true, required=1, optional=0, rest = false)
    public IRubyObject method__5$RUBY$add(ThreadContext context, IRubyObject self, IRubyObject attributes, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        DynamicScope scope = context.getCurrentScope();
        Arrays.fill(scope.getValues(), nil);
        scope.setValueZeroDepthZero(attributes);
        setPosition(context, 42);
        // create runs inside the rescue wrapper, so a failure propagates from here and the
        // ancestor step is skipped. The new category is always created before any of its
        // ancestors.
        rescue_2$RUBY$__rescue___6(context, self, attributes, block);
        setPosition(context, 49);
        if (this.colonRegexp2 == null) {
            this.colonRegexp2 = RubyRegexp.newRegexp(runtime, ":", 0);
        }
        IRubyObject result;
        // The same colon test on attributes[:name] as in update, but with this method's own cached
        // pattern.
        if (RuntimeHelpers.match3(this.colonRegexp2, getCallSite(34).call(context, self, scope.getValueZeroDepthZeroOrNil(nil), getSymbol(runtime, 10, "name")), context).isTrue()) {
            setPosition(context, 50);
            // segments = attributes[:name].split(":"), kept in slot 3.
            scope.setValueThreeDepthZero(getCallSite(35).call(context, self, getCallSite(36).call(context, self, scope.getValueZeroDepthZeroOrNil(nil), getSymbol(runtime, 11, "name")), runtime.newStringShared(getByteList(1))));
            
            setPosition(context, 51);
            // pop removes the new category's own segment, so only ancestors remain; for example,
            // "A:B:C" leaves ["A", "B"].
            getCallSite(37).call(context, self, scope.getValueThreeDepthZeroOrNil(nil));
            setPosition(context, 52);
            // Deletes :name from the caller's hash before that hash is reused for the ancestors.
            getCallSite(38).call(context, self, scope.getValueZeroDepthZeroOrNil(nil), getSymbol(runtime, 12, "name"));
            setPosition(context, 53);
            // self.class.create_intermediates(segments, attributes), whose nil result is returned.
            result = getCallSite(39).call(context, self, getCallSite(40).call(context, self, self), scope.getValueThreeDepthZeroOrNil(nil), scope.getValueZeroDepthZeroOrNil(nil));
        } else {
            result = nil;
        }
        return result;
    }
    
    /**
     * The same wrapper as for update. It saves and restores $!, lets flow-control jumps through,
     * restarts on retry and handles only Ruby Exception. Its body stores
     * Category.create(attributes) in slot 1 and returns it.
     */
    public IRubyObject rescue_2$RUBY$__rescue___6(ThreadContext context, IRubyObject self, IRubyObject attributes, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        DynamicScope scope = context.getCurrentScope();
        IRubyObject errorInfo = RuntimeHelpers.getErrorInfo(runtime);
        while (true) {
            IRubyObject result;
            try {
                setPosition(context, 43);
                result = scope.setValueOneDepthZero(getCallSite(30).call(context, self, getConstant(context, "Category", 7), scope.getValueZeroDepthZeroOrNil(nil)));
            } catch (FlowControlException flowControl) {
                RuntimeHelpers.setErrorInfo(runtime, errorInfo);
                throw flowControl;
            } catch (Exception exception) {
                try {
                    setPosition(context, 44);
                    // Errors that do not match Ruby Exception are rethrown without a warning.
                    if (!RuntimeHelpers.isJavaExceptionHandled(exception, RuntimeHelpers.constructObjectArray(getConstant(context, "Exception", 8)), runtime, context, self).isTrue()) {
                        throw exception;
                    }
                    RuntimeHelpers.storeExceptionInErrorInfo(exception, context);
                    result = rescue_line_44_7(context, self, attributes, block);
                    RuntimeHelpers.clearErrorInfo(context);
                } catch (RetryJump retry) {
                    continue;
                } catch (FlowControlException flowControl) {
                    RuntimeHelpers.setErrorInfo(runtime, errorInfo);
                    throw flowControl;
                }
            }
            RuntimeHelpers.setErrorInfo(runtime, errorInfo);
            return result;
        }
    }
    
    /**
     * Handler body: it saves $! as e in slot 2, warns once, then re-raises e.
     */
    public IRubyObject rescue_line_44_7(ThreadContext context, IRubyObject self, IRubyObject attributes, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        DynamicScope scope = context.getCurrentScope();
        scope.setValueTwoDepthZero(RuntimeHelpers.getGlobalVariable(runtime, "$!"));
        setPosition(context, 45);
        // The warning is "Error creating category " + the inspected slot 1 + ": " + e in its
        // string form. Unlike update's handler, the error is converted with to_s rather than
        // inspected.
        getCallSite(31).call(context, self, self, runtime.newString().append(runtime.newStringShared(getByteList(5))).append(getCallSite(32).call(context, self, scope.getValueOneDepthZeroOrNil(nil)).asString()).append(runtime.newStringShared(getByteList(4))).append(scope.getValueTwoDepthZeroOrNil(nil).asString()));
        
        setPosition(context, 46);
        // Re-raises the same error object, so add's caller receives it.
        return getCallSite(33).call(context, self, self, scope.getValueTwoDepthZeroOrNil(nil));
    }
    
    public IRubyObject method__5$RUBY$add(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__5$RUBY$add(context, self, args[0], block);
    }
    
    @JRubyMethod(name={"initialize"}, frame=true, required=0, optional=0, rest = false)
    public IRubyObject method__8$RUBY$initialize(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        setPosition(context, 59);
        // reload_category_data replaces this hash with a fresh one of its own.
        RuntimeHelpers.setInstanceVariable(RubyHash.newHash(runtime), self, "@categories");
        setPosition(context, 60);
        getCallSite(41).call(context, self, self);
        setPosition(context, 61);
        return getCallSite(42).call(context, self, self);
    }
    
    public IRubyObject method__8$RUBY$initialize(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__8$RUBY$initialize(context, self, block);
    }
    
    // Blank names are ignored.
    @JRubyMethod(name={"selected_category_name="}, frame=true, required=1, optional=0, rest = false)
    public IRubyObject method__9$RUBY$selected_category_name_equal_(ThreadContext context, IRubyObject self, IRubyObject name, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        
        setPosition(context, 65);
        IRubyObject result;
        // Tests s.to_s.strip.empty?. nil becomes "" and "  " strips to "", so both are ignored and
        // nil is returned; " Work " passes and is stored unstripped.
        if (getCallSite(43).call(context, self, getCallSite(44).call(context, self, getCallSite(45).call(context, self, name))).isTrue()) {
            result = nil;
        } else {
            setPosition(context, 66);
            // Only the name changes. The billable flag, active flag and id keep their old values
            // until update_dependant_attributes runs.
            result = RuntimeHelpers.setInstanceVariable(name, self, "@selected_category_name");
        }
        return result;
    }
    
    public IRubyObject method__9$RUBY$selected_category_name_equal_(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__9$RUBY$selected_category_name_equal_(context, self, args[0], block);
    }
    
    /**
     * Selects the first sorted category name, then refreshes the values that depend on it.
     */
    @JRubyMethod(name={"set_attributes"}, frame=true, required=0, optional=0, rest = false)
    public IRubyObject method__10$RUBY$set_attributes(ThreadContext context, IRubyObject self, Block block) {
        setPosition(context, 72);
        // Sets the instance variable directly, bypassing the blank check in the writer. With no
        // categories, first gives nil, and update_dependant_attributes then falls back to its
        // defaults.
        RuntimeHelpers.setInstanceVariable(getCallSite(46).call(context, self, getCallSite(47).call(context, self, self)), self, "@selected_category_name");
        setPosition(context, 73);
        // update_dependant_attributes reads the name just stored, so it must come after the
        // assignment.
        return getCallSite(48).call(context, self, self);
    }
    
    public IRubyObject method__10$RUBY$set_attributes(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__10$RUBY$set_attributes(context, self, block);
    }
    
    // Unknown categories default to billable, active and primary id 0.
    @JRubyMethod(name={"update_dependant_attributes"}, frame=true, required=0, optional=0, rest = false)
    public IRubyObject method__11$RUBY$update_dependant_attributes(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        setPosition(context, 77);
        
        IRubyObject billableStatus;
        // The test is on the hash entry, not on its flag. A known category whose billable is false
        // therefore gives false, and only a name with no entry falls back to true. Every read
        // looks @categories[@selected_category_name] up again.
        if (getCallSite(49).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@categories"), RuntimeHelpers.getInstanceVariable(self, runtime, "@selected_category_name")).isTrue()) {
            billableStatus = getCallSite(50).call(context, self, getCallSite(51).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@categories"), RuntimeHelpers.getInstanceVariable(self, runtime, "@selected_category_name")));
        } else {
            billableStatus = runtime.getTrue();
            context.pollThreadEvents();
        }
        RuntimeHelpers.setInstanceVariable(billableStatus, self, "@selected_category_billable_status");
        
        setPosition(context, 78);
        IRubyObject activeStatus;
        // Same rule for the active flag: the entry's own value when present, true otherwise.
        if (getCallSite(52).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@categories"), RuntimeHelpers.getInstanceVariable(self, runtime, "@selected_category_name")).isTrue()) {
            activeStatus = getCallSite(53).call(context, self, getCallSite(54).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@categories"), RuntimeHelpers.getInstanceVariable(self, runtime, "@selected_category_name")));
        } else {
            activeStatus = runtime.getTrue();
            context.pollThreadEvents();
        }
        RuntimeHelpers.setInstanceVariable(activeStatus, self, "@selected_category_active_status");
        
        setPosition(context, 79);
        // The entry's id, or integer 0 when the name has no entry, for example when the hash is
        // empty or the name was set to one that is not loaded.
        IRubyObject primaryId = getCallSite(55).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@categories"), RuntimeHelpers.getInstanceVariable(self, runtime, "@selected_category_name")).isTrue() ? getCallSite(56).call(context, self, getCallSite(57).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@categories"), RuntimeHelpers.getInstanceVariable(self, runtime, "@selected_category_name"))) : RubyFixnum.zero(runtime);
        
        setPosition(context, 80);
        // Returns the id just stored.
        return RuntimeHelpers.setInstanceVariable(primaryId, self, "@selected_category_primary_id");
    }
    
    public IRubyObject method__11$RUBY$update_dependant_attributes(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__11$RUBY$update_dependant_attributes(context, self, block);
    }
    
    /**
     * Returns the stored active flag without any lookup; it is whatever
     * update_dependant_attributes or the writer last set.
     */
    @JRubyMethod(name={"selected_category_active_status"}, frame=true, required=0, optional=0, rest = false)
    public IRubyObject method__12$RUBY$selected_category_active_status(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        setPosition(context, 85);
        return RuntimeHelpers.getInstanceVariable(self, runtime, "@selected_category_active_status");
    }
    
    public IRubyObject method__12$RUBY$selected_category_active_status(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__12$RUBY$selected_category_active_status(context, self, block);
    }
    
    /**
     * Stores status as given and leaves the billable flag and id unchanged.
     */
    @JRubyMethod(name={"selected_category_active_status="}, frame=true, required=1, optional=0, rest = false)
    public IRubyObject method__13$RUBY$selected_category_active_status_equal_(ThreadContext context, IRubyObject self, IRubyObject status, Block block) {
        setPosition(context, 92);
        return RuntimeHelpers.setInstanceVariable(status, self, "@selected_category_active_status");
    }
    
    public IRubyObject method__13$RUBY$selected_category_active_status_equal_(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__13$RUBY$selected_category_active_status_equal_(context, self, args[0], block);
    }
    
    /**
     * Returns the stored id; writes go through the writer generated by attr_accessor.
     */
    @JRubyMethod(name={"selected_category_primary_id"}, frame=true, required=0, optional=0, rest = false)
    public IRubyObject method__14$RUBY$selected_category_primary_id(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        setPosition(context, 96);
        return RuntimeHelpers.getInstanceVariable(self, runtime, "@selected_category_primary_id");
    }
    
    public IRubyObject method__14$RUBY$selected_category_primary_id(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__14$RUBY$selected_category_primary_id(context, self, block);
    }
    
    /**
     * Returns the stored name exactly as it was set.
     */
    @JRubyMethod(name={"selected_category_name"}, frame=true, required=0, optional=0, rest = false)
    public IRubyObject method__15$RUBY$selected_category_name(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        setPosition(context, 100);
        return RuntimeHelpers.getInstanceVariable(self, runtime, "@selected_category_name");
    }
    
    public IRubyObject method__15$RUBY$selected_category_name(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__15$RUBY$selected_category_name(context, self, block);
    }
    
    @JRubyMethod(name={"category_names"}, frame=true, required=0, optional=0, rest = false)
    public IRubyObject method__16$RUBY$category_names(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        setPosition(context, 104);
        return getCallSite(58).call(context, self, getCallSite(59).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@categories")));
    }
    
    public IRubyObject method__16$RUBY$category_names(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__16$RUBY$category_names(context, self, block);
    }
    
    @JRubyMethod(name={"reload_category_data"}, frame=true, required=0, optional=0, rest = false)
    public IRubyObject method__17$RUBY$reload_category_data(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        setPosition(context, 108);
        // A new hash, so names that no longer appear in the data are dropped.
        RuntimeHelpers.setInstanceVariable(RubyHash.newHash(runtime), self, "@categories");
        setPosition(context, 109);
        // each receives the cached block. If two records share a name, the one that comes later in
        // name order replaces the earlier one.
        getCallSite(60).callIter(context, self, getCallSite(61).call(context, self, getCallSite(62).call(context, self, getConstant(context, "Category", 9)), getSymbol(runtime, 13, "name")), RuntimeHelpers.createBlock(context, self, getCategoryBlockBody(context)));
        setPosition(context, 110);
        // Any previous selection is replaced at this point.
        return getCallSite(66).call(context, self, self);
    }
    
    // Block body of reload_category_data: stores each category under its name.
    public IRubyObject block_0$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject category)
    {
        Ruby runtime = context.getRuntime();
        while (true) {
            try {
                setPosition(context, 109);
                IRubyObject categories = RuntimeHelpers.getInstanceVariable(self, runtime, "@categories");
                // @categories[c.name] = c. The self-receiver site would be chosen only if the hash
                // were self.
                return RuntimeHelpers.doAttrAsgn(categories, categories != self ? getCallSite(63) : getCallSite(64), getCallSite(65).call(context, self, category), category, context, self);
            } catch (RedoJump redo) {
                // redo runs the block body again
            }
        }
    }
    
    /**
     * Builds the block body on first use, with one parameter named c, and reuses it on later
     * reloads.
     */
    private BlockBody getCategoryBlockBody(ThreadContext context) {
        BlockBody blockBody = this.categoryBlockBody;
        if (blockBody == null) {
            this.categoryBlockBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_0$RUBY$__block__", 1, RuntimeHelpers.constructStringArray("c"), false, BlockBody.ARRAY, true);
            blockBody = this.categoryBlockBody;
        }
        return blockBody;
    }
    
    public IRubyObject method__17$RUBY$reload_category_data(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__17$RUBY$reload_category_data(context, self, block);
    }
    
    /**
     * Array-argument entry point for the class body: no arguments are allowed.
     */
    public IRubyObject class_0$RUBY$CategoryEditorModel(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return class_0$RUBY$CategoryEditorModel(context, self, block);
    }
    
    /**
     * Array-argument entry point for the top-level body: no arguments are allowed.
     */
    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return __file__(context, self, block);
    }
    
    /**
     * Entry point for loading the script. preLoad and postLoad bracket the body, and postLoad sits
     * in a finally so it runs even when loading fails.
     */
    public IRubyObject load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        try {
            RuntimeHelpers.preLoad(context, new String[0]);
            // Any argument in args makes the arity check in __file__ fail.
            IRubyObject result = __file__(context, self, args, block);
            return result;
        } finally {
            RuntimeHelpers.postLoad(context);
        }
    }
    
    /**
     * Runs this script on its own: it builds a runtime whose ARGV is args and loads the script
     * with the top-level object as self.
     */
    public static void main(String[] args) {
        category_editor_model script = new category_editor_model();
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        Ruby runtime = Ruby.newInstance(config);
        ThreadContext context = runtime.getCurrentContext();
        IRubyObject topSelf = runtime.getTopSelf();
        IRubyObject[] noArgs = IRubyObject.NULL_ARRAY;
        script.load(context, topSelf, noArgs, Block.NULL_BLOCK);
    }
    
    /**
     * Records the current source file and position so Ruby warnings and backtraces point into the
     * source named here; the methods call it before each step.
     */
    private static void setPosition(ThreadContext context, int line) {
        context.setFileAndLine("src/category_editor/category_editor_model.rb", line);
    }
    
    /**
     * There is no bounds check; only indexes 0 to 5 hold a string.
     */
    private static final ByteList getByteList(int index) {
        return byteLists[index];
    }
    
    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable propagates. The
        // declared return type only lets callers write throw rethrow(...) so the compiler sees
        // that path end.
        throw (T) thrown;
    }
}
