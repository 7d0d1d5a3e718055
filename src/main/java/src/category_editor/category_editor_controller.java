/*
 * Defines the Ruby class CategoryEditorController, a subclass of ApplicationController, inside a
 * JRuby runtime, with each Ruby method body written as a Java method here. Loading runs __file__,
 * which opens the class, names its model and view classes, and binds five Ruby method names to the
 * Java methods below. Every Ruby-level call goes through a slot of the callSites array built in
 * the constructor, and symbols and constants use numbered cache slots the same way. The handlers
 * read the view model and the view state, write the model, and report to the rest of the program
 * through signal and update_view; saving sends the category either to add or to update, depending
 * on its primary id.
 */
package src.category_editor;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyBoolean;
import org.jruby.RubyClass;
import org.jruby.RubyFixnum;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubySymbol;
import org.jruby.anno.JRubyMethod;
import org.jruby.ast.executable.AbstractScript;
import org.jruby.exceptions.JumpException.FlowControlException;
import org.jruby.exceptions.JumpException.RetryJump;
import org.jruby.internal.runtime.methods.CallConfiguration;
import org.jruby.javasupport.util.RuntimeHelpers;
import org.jruby.runtime.Arity;
import org.jruby.runtime.Block;
import org.jruby.runtime.CallSite;
import org.jruby.runtime.DynamicScope;
import org.jruby.runtime.ThreadContext;
import org.jruby.runtime.builtin.IRubyObject;
import org.jruby.util.ByteList;

public class category_editor_controller extends AbstractScript {
    private final Class clazz;
    /**
     * String literals read by index through getByteList. Index 0 and 1 are the model and view
     * class names given to set_model and set_view, 2 and 4 are the log prefixes for create and
     * save failures, and 3 is the separator placed between the category text and the exception
     * text.
     */
    private static final ByteList[] byteLists = new ByteList[5];

    static {
        // The slots are filled out of order; only the index each call site asks for matters.
        byteLists[4] = ByteList.create("Error saving category ");
        byteLists[2] = ByteList.create("Error creating category ");
        byteLists[3] = ByteList.create(": ");
        byteLists[0] = ByteList.create("CategoryEditorModel");
        byteLists[1] = ByteList.create("CategoryEditorView");
    }

    public category_editor_controller() {
        try {
            // A failed lookup throws a checked exception, which the catch below passes on
            // unchanged through rethrow.
            clazz = Class.forName("src.category_editor.category_editor_controller");
            
            this.filename = "src/category_editor/category_editor_controller.rb";
            // The innermost call fills slot 0 with set_model and the outermost fills slot 65 with
            // signal, and each setter returns the same 66-element array. Every getCallSite(n)
            // below depends on this mapping, for example slot 6 is value_is_adjusting and slot 53
            // is empty?, so adding a call means growing the array and keeping every index
            // consistent.
            this.callSites = setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setVariableCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setFunctionalCallSite(setVariableCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setFunctionalCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setFunctionalCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setVariableCallSite(setFunctionalCallSite(setFunctionalCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setVariableCallSite(setCallSite(setCallSite(setVariableCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setFunctionalCallSite(setVariableCallSite(setFunctionalCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setFunctionalCallSite(new CallSite[66], 65, "signal"), 64, "model"), 63, "update_dependant_attributes"), 62, "view_model"), 61, "update_model"), 60, "view_model"), 59, "update_model"), 58, "[]="), 57, "[]="), 56, "transfer"), 55, "view_model"), 54, "selected_category_name"), 53, "empty?"), 52, "update_view"), 51, "model"), 50, "reload_category_data"), 49, "view_model"), 48, "update_model"), 47, "raise"), 46, "view_model"), 45, "selected_category_name"), 44, "error"), 43, "view_model"), 42, "selected_category_primary_id"), 41, "to_i"), 40, "model"), 39, "update"), 38, "raise"), 37, "view_model"), 36, "selected_category_name"), 35, "inspect"), 34, "error"), 33, "model"), 32, "add"), 31, "view_model"), 30, "selected_category_primary_id"), 29, "to_i"), 28, "=="), 27, "view_model"), 26, "selected_category_active_status"), 25, "view_model"), 24, "selected_category_billable_status"), 23, "view_model"), 22, "selected_category_name"), 21, "signal"), 20, "selected_category_primary_id="), 19, "selected_category_primary_id="), 18, "model"), 17, "update_view"), 16, "signal"), 15, "[]="), 14, "[]="), 13, "transfer"), 12, "view_state"), 11, "transfer"), 10, "[]"), 9, "selected_category_name="), 8, "selected_category_name="), 7, "model"), 6, "value_is_adjusting"), 5, "method"), 4, "define_handler"), 3, "method"), 2, "define_handler"), 1, "set_view"), 0, "set_model");
            // Sizes the symbol cache for getSymbol indices 0 to 18 and the constant cache for
            // getConstant indices 0 to 4, matching the highest index used below.
            initSymbols(19);
            initConstants(5);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Runs the body of the Ruby file, which consists only of the class definition, and returns the
     * value of that class body.
     */
    @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime;
        (runtime = context.getRuntime()).getNil();
        setPosition(context, 0);
        return class_0$RUBY$CategoryEditorController(context, self, Block.NULL_BLOCK);
    }

    /**
     * Resolves ApplicationController as the superclass, then creates CategoryEditorController in
     * the current namespace or reopens it. preCompiledClass pushes a class scope that the finally
     * block pops, so the scope is restored even when a step in the body raises.
     */
    public IRubyObject class_0$RUBY$CategoryEditorController(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime;
        IRubyObject nil = (runtime = context.getRuntime()).getNil();
        context.getCurrentScope().getValues();
        RubyClass superClass = RuntimeHelpers.prepareSuperClass(runtime, getConstant(context, "ApplicationController", 0));
        RubyClass controllerClass;
        context.preCompiledClass(controllerClass = RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetClassUnder("CategoryEditorController", superClass), new String[0]);
        // Resets every local slot of the new class scope to nil before the body runs.
        Arrays.fill(context.getCurrentScope().getValues(), nil);

        try {
            setPosition(context, 1);
            // Equivalent to set_model "CategoryEditorModel" and then set_view
            // "CategoryEditorView", both called on the class itself.
            getCallSite(0).call(context, controllerClass, controllerClass, runtime.newStringShared(getByteList(0)));
            setPosition(context, 2);
            getCallSite(1).call(context, controllerClass, controllerClass, runtime.newStringShared(getByteList(1)));
            setPosition(context, 4);
            // Binds each Ruby method name to the Java method whose name is given as a string, so
            // renaming a Java method means changing its string here too. The numbers give the
            // required and optional argument counts, with -1 meaning no rest argument.
            RuntimeHelpers.def(context, controllerClass, this, "load", "method__1$RUBY$load", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 9);
            RuntimeHelpers.def(context, controllerClass, this, "category_list_value_changed", "method__2$RUBY$category_list_value_changed", RuntimeHelpers.constructStringArray("event"), 1, 1, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 17);
            RuntimeHelpers.def(context, controllerClass, this, "new_button_action_performed", "method__3$RUBY$new_button_action_performed", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 22);
            // The only definition that declares locals (attributes and e) and gets a scope,
            // because the rescue helpers below read and write those locals in the same scope as
            // the method.
            RuntimeHelpers.def(context, controllerClass, this, "save_button_action_performed", "method__4$RUBY$save_button_action_performed", RuntimeHelpers.constructStringArray("attributes", "e"), 0, 0, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
            setPosition(context, 53);
            // The value of the last def becomes the value of the whole class body.
            return RuntimeHelpers.def(context, controllerClass, this, "validate", "method__9$RUBY$validate", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
        } finally {
            context.postCompiledClass();
        }
    }

    @JRubyMethod(name = "load", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__1$RUBY$load(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime;
        (runtime = context.getRuntime()).getNil();
        setPosition(context, 5);
        // Equivalent to define_handler(:selected_category_insert_update, &method(:validate)): the
        // Method object from the method call is turned into a block, so validate becomes the
        // handler for that signal.
        getCallSite(2).call(context, self, self, getSymbol(runtime, 0, "selected_category_insert_update"), RuntimeHelpers.getBlockFromBlockPassBody(getCallSite(3).call(context, self, self, getSymbol(runtime, 1, "validate")), block));
        setPosition(context, 6);
        // Registers validate in the same way for the remove-update signal; the value load returns
        // is whatever this second define_handler returns.
        return getCallSite(4).call(context, self, self, getSymbol(runtime, 2, "selected_category_remove_update"), RuntimeHelpers.getBlockFromBlockPassBody(getCallSite(5).call(context, self, self, getSymbol(runtime, 3, "validate")), block));
    }

    /**
     * Entry used when arguments arrive as an array; it rejects any argument count other than zero
     * before delegating.
     */
    public IRubyObject method__1$RUBY$load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.method__1$RUBY$load(context, self, block);
    }

    @JRubyMethod(name = "category_list_value_changed", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__2$RUBY$category_list_value_changed(ThreadContext context, IRubyObject self, IRubyObject event, Block block) {
        Ruby runtime;
        IRubyObject nil = (runtime = context.getRuntime()).getNil();
        setPosition(context, 10);
        // Ignore intermediate selection events while the list is still adjusting
        if (getCallSite(6).call(context, self, event).isTrue()) {
            // Lets pending thread events such as a cross-thread raise or kill take effect before
            // the early return.
            context.pollThreadEvents();
            return nil;
        }
        setPosition(context, 11);
        IRubyObject model = getCallSite(7).call(context, self, self);
        // Equivalent to model.selected_category_name = view_state.transfer[:selected_value]. Two
        // call sites exist for the same setter because a call on self may reach a private setter,
        // while a call on another receiver goes through a separate site; the identity check picks
        // between them.
        RuntimeHelpers.doAttrAsgn(model, model != self ? getCallSite(8) : getCallSite(9), getCallSite(10).call(context, self, getCallSite(11).call(context, self, getCallSite(12).call(context, self, self)), getSymbol(runtime, 4, "selected_value")), context, self);
        setPosition(context, 12);
        IRubyObject transfer = getCallSite(13).call(context, self, self);
        // Stores true under :from_category_list in the transfer hash, using the same self-or-other
        // choice of setter site.
        CallSite site = transfer != self ? getCallSite(14) : getCallSite(15);
        RubySymbol key = getSymbol(runtime, 5, "from_category_list");
        RubyBoolean value = runtime.getTrue();
        context.pollThreadEvents();
        RuntimeHelpers.doAttrAsgn(transfer, site, key, value, context, self);
        setPosition(context, 13);
        // The dependent attributes are signalled only after the model holds the new name and the
        // flag is set, so handlers of that signal see both values.
        getCallSite(16).call(context, self, self, getSymbol(runtime, 6, "update_dependant_attributes"));
        setPosition(context, 14);
        // Returns the result of update_view, so the view refresh runs last.
        return getCallSite(17).call(context, self, self);
    }

    public IRubyObject method__2$RUBY$category_list_value_changed(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        // Passes the single array element on as the event after the count check has made sure
        // exactly one argument was given.
        return this.method__2$RUBY$category_list_value_changed(context, self, args[0], block);
    }

    @JRubyMethod(name = "new_button_action_performed", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__3$RUBY$new_button_action_performed(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime;
        IRubyObject nil = (runtime = context.getRuntime()).getNil();
        setPosition(context, 18);
        IRubyObject model = getCallSite(18).call(context, self, self);
        CallSite site = model != self ? getCallSite(19) : getCallSite(20);
        context.pollThreadEvents();
        // Sets model.selected_category_primary_id to nil, which clears the current selection
        // before a new category is prepared.
        RuntimeHelpers.doAttrAsgn(model, site, nil, context, self);
        setPosition(context, 19);
        // Returns whatever signal returns for :prepare_new_category.
        return getCallSite(21).call(context, self, self, getSymbol(runtime, 7, "prepare_new_category"));
    }

    public IRubyObject method__3$RUBY$new_button_action_performed(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.method__3$RUBY$new_button_action_performed(context, self, block);
    }

    @JRubyMethod(name = "save_button_action_performed", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__4$RUBY$save_button_action_performed(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime;
        IRubyObject nil = (runtime = context.getRuntime()).getNil();
        DynamicScope locals;
        // Locals are nil before assignment, so e reads as nil until a rescue handler stores the
        // exception in it.
        Arrays.fill((locals = context.getCurrentScope()).getValues(), nil);
        setPosition(context, 27);
        // Builds attributes as {name:, billable:, active:} from the view model and keeps it in
        // local slot 0, where both rescue helpers read it.
        locals.setValueZeroDepthZero(RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 8, "name"), getCallSite(22).call(context, self, getCallSite(23).call(context, self, self)), getSymbol(runtime, 9, "billable"), getCallSite(24).call(context, self, getCallSite(25).call(context, self, self)), getSymbol(runtime, 10, "active"), getCallSite(26).call(context, self, getCallSite(27).call(context, self, self))));
        setPosition(context, 31);
        // A primary id of 0 means the category is new and has to be added
        if (getCallSite(28).call(context, self, getCallSite(29).call(context, self, getCallSite(30).call(context, self, getCallSite(31).call(context, self, self))), RubyFixnum.zero(runtime)).isTrue()) {
            setPosition(context, 32);
            this.rescue_1$RUBY$__rescue___5(context, self, block);
        } else {
            setPosition(context, 39);
            this.rescue_2$RUBY$__rescue___7(context, self, block);
        }

        setPosition(context, 47);
        // Reached only when the add or update branch returns without raising, since both rescue
        // handlers end by raising again. It copies the name, billable status and active status
        // from the view model through update_model.
        getCallSite(48).call(context, self, self, RuntimeHelpers.constructObjectArray(getCallSite(49).call(context, self, self), getSymbol(runtime, 11, "selected_category_name"), getSymbol(runtime, 12, "selected_category_billable_status"), getSymbol(runtime, 13, "selected_category_active_status")));
        setPosition(context, 48);
        // Equivalent to model.reload_category_data, so the list reflects the stored change before
        // update_view runs.
        getCallSite(50).call(context, self, getCallSite(51).call(context, self, self));
        setPosition(context, 49);
        return getCallSite(52).call(context, self, self);
    }

    /**
     * Runs begin model.add(attributes) rescue Exception => e with its handler in rescue_line_34_6,
     * and returns the result of add when no error occurs.
     */
    public IRubyObject rescue_1$RUBY$__rescue___5(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime;
        IRubyObject nil = (runtime = context.getRuntime()).getNil();
        DynamicScope currentScope;
        (currentScope = context.getCurrentScope()).getValues();
        // The current $! is saved and put back on a normal return and when a flow-control jump
        // passes through. An exception no rescue clause matches, and the one the handler
        // re-raises, leave without it being put back.
        IRubyObject errorInfo = RuntimeHelpers.getErrorInfo(runtime);

        // The loop runs again only when the handler calls retry, which arrives as a RetryJump and
        // starts the body over; every other path leaves through a return or a throw.
        while (true) {
            IRubyObject result;
            try {
                setPosition(context, 33);
                // Equivalent to model.add(attributes), where attributes is read from local slot 0
                // or nil when unset.
                result = getCallSite(32).call(context, self, getCallSite(33).call(context, self, self), currentScope.getValueZeroDepthZeroOrNil(nil));
            } catch (FlowControlException e) {
                // Jumps such as break or return are not errors, so they restore $! and propagate
                // without reaching the rescue clause.
                RuntimeHelpers.setErrorInfo(runtime, errorInfo);
                throw e;
            } catch (Exception e) {
                try {
                    setPosition(context, 34);
                    // Compares the error with the Exception constant, the list of classes in the
                    // rescue clause; when it does not match, the error propagates unhandled.
                    if (!RuntimeHelpers.isJavaExceptionHandled(e, RuntimeHelpers.constructObjectArray(getConstant(context, "Exception", 1)), runtime, context, self).isTrue()) {
                        throw e;
                    }
                    // Places the error in $! so the handler can read it, and clears $! after the
                    // handler finishes normally.
                    RuntimeHelpers.storeExceptionInErrorInfo(e, context);
                    result = this.rescue_line_34_6(context, self, block);
                    RuntimeHelpers.clearErrorInfo(context);
                } catch (RetryJump retry) {
                    continue;
                } catch (FlowControlException flow) {
                    RuntimeHelpers.setErrorInfo(runtime, errorInfo);
                    throw flow;
                }
            }
            // Puts back the $! value saved on entry before returning the result of the body or of
            // the handler.
            RuntimeHelpers.setErrorInfo(runtime, errorInfo);
            return result;
        }
    }

    /**
     * Rescue handler for the create branch. It keeps $! in local slot 1 as e, logs the failure,
     * then calls raise with e so the error reaches the caller of save_button_action_performed.
     */
    public IRubyObject rescue_line_34_6(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime;
        IRubyObject nil = (runtime = context.getRuntime()).getNil();
        DynamicScope currentScope;
        (currentScope = context.getCurrentScope()).getValues();
        currentScope.setValueOneDepthZero(RuntimeHelpers.getGlobalVariable(runtime, "$!"));
        setPosition(context, 35);
        // Equivalent to LOGGER.error("Error creating category " +
        // view_model.selected_category_name.inspect + ": " + e). For the name Travel and an error
        // whose text is boom, the log line is: Error creating category "Travel": boom, with the
        // quotes coming from inspect.
        getCallSite(34).call(context, self, getConstant(context, "LOGGER", 2), runtime.newString().append(runtime.newStringShared(getByteList(2))).append(getCallSite(35).call(context, self, getCallSite(36).call(context, self, getCallSite(37).call(context, self, self))).asString()).append(runtime.newStringShared(getByteList(3))).append(currentScope.getValueOneDepthZeroOrNil(nil).asString()));
        setPosition(context, 36);
        // Because this raises again, the reload and update_view steps after the branch in
        // save_button_action_performed do not run when creation fails.
        return getCallSite(38).call(context, self, self, currentScope.getValueOneDepthZeroOrNil(nil));
    }

    /**
     * Runs begin model.update(id, attributes) rescue Exception => e with its handler in
     * rescue_line_41_8; the handling of $!, retry and flow-control jumps is the same as in
     * rescue_1.
     */
    public IRubyObject rescue_2$RUBY$__rescue___7(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime;
        IRubyObject nil = (runtime = context.getRuntime()).getNil();
        DynamicScope currentScope;
        (currentScope = context.getCurrentScope()).getValues();
        IRubyObject errorInfo = RuntimeHelpers.getErrorInfo(runtime);

        while (true) {
            IRubyObject result;
            try {
                setPosition(context, 40);
                // Equivalent to model.update(view_model.selected_category_primary_id.to_i,
                // attributes), so the model receives the numeric id, for example 12 for "12",
                // together with the attribute hash.
                result = getCallSite(39).call(context, self, getCallSite(40).call(context, self, self), getCallSite(41).call(context, self, getCallSite(42).call(context, self, getCallSite(43).call(context, self, self))), currentScope.getValueZeroDepthZeroOrNil(nil));
            } catch (FlowControlException e) {
                RuntimeHelpers.setErrorInfo(runtime, errorInfo);
                throw e;
            } catch (Exception e) {
                try {
                    setPosition(context, 41);
                    // Matches the error against Exception through the second cached Exception
                    // constant slot; an error that does not match propagates unchanged.
                    if (!RuntimeHelpers.isJavaExceptionHandled(e, RuntimeHelpers.constructObjectArray(getConstant(context, "Exception", 3)), runtime, context, self).isTrue()) {
                        throw e;
                    }
                    RuntimeHelpers.storeExceptionInErrorInfo(e, context);
                    result = this.rescue_line_41_8(context, self, block);
                    RuntimeHelpers.clearErrorInfo(context);
                } catch (RetryJump retry) {
                    continue;
                } catch (FlowControlException flow) {
                    RuntimeHelpers.setErrorInfo(runtime, errorInfo);
                    throw flow;
                }
            }
            RuntimeHelpers.setErrorInfo(runtime, errorInfo);
            return result;
        }
    }

    /**
     * Rescue handler for the save branch. It stores $! as e, logs the failure, and calls raise
     * with e.
     */
    public IRubyObject rescue_line_41_8(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime;
        IRubyObject nil = (runtime = context.getRuntime()).getNil();
        DynamicScope currentScope;
        (currentScope = context.getCurrentScope()).getValues();
        currentScope.setValueOneDepthZero(RuntimeHelpers.getGlobalVariable(runtime, "$!"));
        setPosition(context, 42);
        // Unlike the create message, this one does not call inspect on the name: for Travel and
        // boom it logs Error saving category Travel: boom.
        getCallSite(44).call(context, self, getConstant(context, "LOGGER", 4), runtime.newString().append(runtime.newStringShared(getByteList(4))).append(getCallSite(45).call(context, self, getCallSite(46).call(context, self, self)).asString()).append(runtime.newStringShared(getByteList(3))).append(currentScope.getValueOneDepthZeroOrNil(nil).asString()));
        setPosition(context, 43);
        return getCallSite(47).call(context, self, self, currentScope.getValueOneDepthZeroOrNil(nil));
    }

    public IRubyObject method__4$RUBY$save_button_action_performed(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.method__4$RUBY$save_button_action_performed(context, self, block);
    }

    @JRubyMethod(name = "validate", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__9$RUBY$validate(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime;
        (runtime = context.getRuntime()).getNil();
        setPosition(context, 54);
        // Equivalent to view_model.selected_category_name.empty?; the result decides which branch
        // runs.
        if (getCallSite(53).call(context, self, getCallSite(54).call(context, self, getCallSite(55).call(context, self, self))).isTrue()) {
            setPosition(context, 55);
            IRubyObject transfer = getCallSite(56).call(context, self, self);
            CallSite site = transfer != self ? getCallSite(57) : getCallSite(58);
            RubySymbol key = getSymbol(runtime, 14, "error");
            RubyBoolean value = runtime.getTrue();
            context.pollThreadEvents();
            // Equivalent to transfer[:error] = true, with the setter site chosen the same way as
            // in category_list_value_changed.
            RuntimeHelpers.doAttrAsgn(transfer, site, key, value, context, self);
        } else {
            setPosition(context, 57);
            // Copies the billable and active status first, then the name in a separate
            // update_model call, and then asks the model to update its dependent attributes.
            getCallSite(59).call(context, self, self, getCallSite(60).call(context, self, self), getSymbol(runtime, 15, "selected_category_billable_status"), getSymbol(runtime, 16, "selected_category_active_status"));
            setPosition(context, 58);
            getCallSite(61).call(context, self, self, getCallSite(62).call(context, self, self), getSymbol(runtime, 17, "selected_category_name"));
            setPosition(context, 59);
            getCallSite(63).call(context, self, getCallSite(64).call(context, self, self));
        }

        setPosition(context, 61);
        // Runs after both branches, so :update_attribute_status is signalled whether or not the
        // name was empty, and its result is what validate returns.
        return getCallSite(65).call(context, self, self, getSymbol(runtime, 18, "update_attribute_status"));
    }

    public IRubyObject method__9$RUBY$validate(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.method__9$RUBY$validate(context, self, block);
    }

    /**
     * Array-argument form of the class body; the class takes no arguments, so any non-empty array
     * is rejected.
     */
    public IRubyObject class_0$RUBY$CategoryEditorController(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.class_0$RUBY$CategoryEditorController(context, self, block);
    }

    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.__file__(context, self, block);
    }

    /**
     * Runs the file body between preLoad and postLoad; postLoad sits in finally so it runs even
     * when the body raises.
     */
    public IRubyObject load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        try {
            RuntimeHelpers.preLoad(context, new String[0]);
            return this.__file__(context, self, args, block);
        } finally {
            RuntimeHelpers.postLoad(context);
        }
    }

    /**
     * Starts a new Ruby runtime with the command-line arguments as ARGV and runs the file at the
     * top-level object.
     */
    public static void main(String[] args) {
        category_editor_controller script = new category_editor_controller();
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        Ruby ruby = Ruby.newInstance(config);
        script.load(ruby.getCurrentContext(), ruby.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }

    /**
     * Records the Ruby file and line in the thread context, so errors and backtraces raised during
     * the next step point to that place in the .rb source.
     */
    private static void setPosition(ThreadContext context, int line) {
        context.setFileAndLine("src/category_editor/category_editor_controller.rb", line);
    }

    /**
     * Only indices 0 to 4 are filled; any other index goes past the array.
     */
    private static final ByteList getByteList(int index) {
        return byteLists[index];
    }

    /**
     * Because the cast to T has no effect at run time, the original throwable, checked or not, is
     * thrown unchanged without being wrapped. The declared return type lets callers write throw
     * rethrow(x) so the compiler treats the path as ending there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
