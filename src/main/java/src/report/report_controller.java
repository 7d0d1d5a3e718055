/*
 * Runs a Ruby ReportController script on the JRuby runtime. main or load enters __file__, which
 * runs three require calls and then the class body. The class body sets the model and view,
 * registers a list-selection listener and binds each Ruby method to the Java method that
 * implements it. Every Ruby-level call goes through a 64-entry call-site table filled in the
 * constructor, and symbols, constants and string literals are fetched by fixed index, so each
 * index used in a method body must match those tables. load_report_data does its loading on a new
 * Thread and passes the view update to on_edt.
 */
package src.report;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyClass;
import org.jruby.RubyFixnum;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubyModule;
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

public class report_controller extends AbstractScript {
    private final Class thisClass;
    /**
     * Each of these four block bodies is built by its getter on first use and reused on later
     * calls. filter backs the selection-changed block in load, position backs the identity block,
     * and the two thread bodies back the Thread.new block and the on_edt block inside it.
     */
    private BlockBody filterBlockBody;
    private BlockBody positionBlockBody;
    private BlockBody threadInnerBlockBody;
    private BlockBody threadBlockBody;
    /**
     * Holds the string literals for require, set_model, set_view and the listener hash. The static
     * initializer fills it, and getByteList reads it at indices 0 to 5.
     */
    private static final ByteList[] byteLists = new ByteList[6];

    /**
     * Stand-alone entry point: runs the whole script once on a fresh runtime.
     */
    public static void main(String[] args) {
        report_controller script = new report_controller();
        RubyInstanceConfig config = new RubyInstanceConfig();
        // The command-line arguments become the script's ARGV.
        config.setArgv(args);
        Ruby ruby = Ruby.newInstance(config);
        // Runs the script with the runtime's top-level self and no block, which defines
        // ReportController.
        script.load(ruby.getCurrentContext(), ruby.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }

    public report_controller() {
        try {
            thisClass = Class.forName("src.report.report_controller");
            filename = "src/report/report_controller.rb";
            // Builds the 64-entry call-site table with nested setters, so the innermost setter
            // fills index 63 (update_view) and the outermost fills index 0 (require). Functional
            // sites serve receiverless calls with arguments, such as require and signal. Variable
            // sites serve bare names, such as model and transfer, and plain sites serve calls on
            // an explicit receiver. getCallSite(n) elsewhere uses these indices; for example,
            // getCallSite(22) is export_to.
            callSites = setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setCallSite(setFunctionalCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setFunctionalCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setFunctionalCallSite(setVariableCallSite(setCallSite(setFunctionalCallSite(setCallSite(setVariableCallSite(setFunctionalCallSite(setFunctionalCallSite(setVariableCallSite(new CallSite[64],
                    63, "update_view"), 62, "on_edt"), 61, "signal"), 60, "model"), 59, "load_report_data"), 58,
                    "signal"), 57, "new"), 56, "private"), 55, "signal"), 54, "view_state"), 53, "transfer"), 52, "[]"),
                    51, "instance"), 50, "open"), 49, "view_state"), 48, "transfer"), 47, "[]"), 46, "kind_of?"), 45,
                    "java"), 44, "awt"), 43, "event"), 42, "MouseEvent"), 41, "BUTTON1"), 40, "java"), 39, "awt"), 38,
                    "event"), 37, "MouseEvent"), 36, "java"), 35, "awt"), 34, "event"), 33, "MouseEvent"), 32, "button"),
                    31, "=="), 30, "click_count"), 29, "=="), 28, "close"), 27, "transfer"), 26, "[]"), 25, "transfer"),
                    24, "[]"), 23, "model"), 22, "export_to"), 21, "signal"), 20, "view_transfer"), 19, "[]"), 18,
                    "[]="), 17, "[]="), 16, "transfer"), 15, "load_report_data"), 14, "send"), 13,
                    "filter_selection_model="), 12, "filter_selection_model="), 11, "model"), 10, "open"), 9,
                    "load_report_data"), 8, "on_report_selection_changed"), 7, "add_nested_controller"), 6,
                    "create_instance"), 5, "add_listener"), 4, "set_view"), 3, "set_model"), 2, "require"), 1,
                    "require"), 0, "require");
            // The tables are sized to exactly the 16 symbols (indices 0 to 15) and 6 constants
            // (indices 0 to 5) that the method bodies look up by index.
            initSymbols(16);
            initConstants(6);
        } catch (Throwable t) {
            // rethrow lets any Throwable leave the constructor unwrapped, including a checked
            // ClassNotFoundException from Class.forName.
            throw rethrow(t);
        }
    }

    /**
     * Top-level script body. Its result is the value the class body returns.
     */
    @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(ThreadContext context, IRubyObject self, Block aBlock) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();

        // Loads the three required files before the class body. Only load and
        // report_table_mouse_clicked refer to FilterSelectionController and TimelogEditController.
        setPosition(context, 0);
        getCallSite(0).call(context, self, self, runtime.newStringShared(getByteList(0)));
        setPosition(context, 1);
        getCallSite(1).call(context, self, self, runtime.newStringShared(getByteList(1)));
        setPosition(context, 2);
        getCallSite(2).call(context, self, self, runtime.newStringShared(getByteList(2)));

        // The class body comes after the three requires, so the constants they define can be
        // resolved when the methods run.
        setPosition(context, 4);
        return class_0$RUBY$ReportController(context, self, Block.NULL_BLOCK);
    }

    private BlockBody getFilterBlockBody(ThreadContext context) {
        // Arity -1 with zero-args handling means any selection argument passed to the block is
        // accepted and ignored.
        if (filterBlockBody == null) {
            filterBlockBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_0$RUBY$__block__", -1, new String[0], false, BlockBody.ZERO_ARGS, true);
        }
        return filterBlockBody;
    }

    /**
     * Ruby method load: creates the filter controller, wires it into this controller, then loads
     * the report data once.
     */
    @JRubyMethod(name = "load", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__1$RUBY$load(ThreadContext context, IRubyObject self, Block aBlock) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        DynamicScope scope = context.getCurrentScope();
        // Resets every local slot in this method's scope to nil, so getValueZeroDepthZeroOrNil
        // reads nil until filter_controller is assigned just below.
        Arrays.fill(scope.getValues(), nil);

        setPosition(context, 11);
        // Sets filter_controller = FilterSelectionController.create_instance and stores it in
        // local slot 0.
        scope.setValueZeroDepthZero(getCallSite(6).call(context, self, getConstant(context, "FilterSelectionController", 1)));

        setPosition(context, 12);
        // add_nested_controller(:filter, filter_controller), called on self.
        getCallSite(7).call(context, self, self, getSymbol(runtime, 4, "filter"), scope.getValueZeroDepthZeroOrNil(nil));
        setPosition(context, 13);
        // filter_controller.on_report_selection_changed receives a block that reloads the report
        // data. The block is built from the cached body, so repeated load calls share one
        // BlockBody.
        getCallSite(8).callIter(
                context, self, scope.getValueZeroDepthZeroOrNil(nil),
                RuntimeHelpers.createBlock(context, self, getFilterBlockBody(context))
        );
        setPosition(context, 14);
        // filter_controller.open runs before its model is linked to this controller's model below.
        getCallSite(10).call(context, self, scope.getValueZeroDepthZeroOrNil(nil));
        setPosition(context, 15);
        // Sets model.filter_selection_model = filter_controller.send(:model). send reaches model
        // whatever its visibility. doAttrAsgn uses site 13 when the receiver is self, so Ruby's
        // rule that self.x= may call a private writer holds; it uses site 12 otherwise.
        IRubyObject model = getCallSite(11).call(context, self, self);
        RuntimeHelpers.doAttrAsgn(
                model,
                model != self ? getCallSite(12) : getCallSite(13),
                getCallSite(14).call(context, self, scope.getValueZeroDepthZeroOrNil(nil), getSymbol(runtime, 5, "model")),
                context, self
        );
        setPosition(context, 16);
        // Ends with self.load_report_data, whose value becomes the result of load.
        return getCallSite(15).call(context, self, self);
    }

    /**
     * Body of the selection-changed block: ignores selection and reloads the data.
     */
    public IRubyObject block_0$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject selection) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();

        // The loop repeats only when a redo inside the body raises RedoJump, which re-runs the
        // body. A normal return leaves at once.
        while (true) {
            try {
                setPosition(context, 13);
                return getCallSite(9).call(context, self, self);
            } catch (JumpException.RedoJump redo) {
            }
        }
    }

    /**
     * Ruby method export_button_action_performed: runs the export inside a rescue for
     * UserCanceledError.
     */
    @JRubyMethod(name = "export_button_action_performed", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__2$RUBY$export_button_action_performed(ThreadContext context, IRubyObject self, Block aBlock) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();

        setPosition(context, 20);
        return rescue_1$RUBY$__rescue___3(context, self, aBlock);
    }

    /**
     * The rescue wrapper around the export steps. It returns export_to's value, or nil when the
     * user cancels.
     */
    public IRubyObject rescue_1$RUBY$__rescue___3(ThreadContext context, IRubyObject self, Block aBlock) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();

        // $! is saved here and put back on every exit path, so a rescued UserCanceledError does
        // not stay the current error after the method returns.
        IRubyObject savedErrorInfo = RuntimeHelpers.getErrorInfo(runtime);
        // The loop exists only for retry. A RetryJump from the rescue body continues the loop and
        // reruns the whole export, starting again from the export-type copy.
        while (true) {
            IRubyObject result;
            try {
                setPosition(context, 21);
                IRubyObject transfer = getCallSite(16).call(context, self, self);
                // Sets transfer[:export_type] = view_transfer[:export_type]. doAttrAsgn chooses
                // between the two []= sites the same way as in load.
                RuntimeHelpers.doAttrAsgn(
                        transfer,
                        transfer != self ? getCallSite(17) : getCallSite(18),
                        getSymbol(runtime, 6, "export_type"),
                        getCallSite(19).call(
                                context,
                                self,
                                getCallSite(20).call(context, self, self),
                                getSymbol(runtime, 7, "export_type")
                        ),
                        context, self);
                setPosition(context, 22);
                // signal(:get_export_path). If this raises UserCanceledError, export_to below is
                // skipped and the method returns nil.
                getCallSite(21).call(context, self, self, getSymbol(runtime, 8, "get_export_path"));
                setPosition(context, 23);
                // result = model.export_to(transfer[:export_path], transfer[:export_type]). Both
                // entries are read after the signal, so a path stored during it is the one used.
                result = getCallSite(22).call(context, self,
                        getCallSite(23).call(context, self, self),
                        getCallSite(24).call(context, self,
                                getCallSite(25).call(context, self, self),
                                getSymbol(runtime, 9, "export_path")
                        ),
                        getCallSite(26).call(context, self,
                                getCallSite(27).call(context, self, self),
                                getSymbol(runtime, 10, "export_type")
                        )
                );
            } catch (JumpException.FlowControlException flowControl) {
                // Non-local control-flow jumps are not errors: $! is restored and the jump passes
                // on unchanged.
                RuntimeHelpers.setErrorInfo(runtime, savedErrorInfo);
                throw flowControl;
            } catch (Exception exception) {
                try {
                    // only a UserCanceledError is rescued; anything else propagates
                    setPosition(context, 24);
                    // Tests the caught exception against the UserCanceledError class. On false,
                    // the original exception is rethrown as is.
                    if (!RuntimeHelpers.isJavaExceptionHandled(exception,
                            RuntimeHelpers.constructObjectArray(
                                    getConstant(context, "UserCanceledError", 2)),
                            runtime, context, self).isTrue()) {
                        throw exception;
                    }

                    // $! holds the exception while the rescue body runs. It is cleared afterwards,
                    // and the value saved on entry is restored below.
                    RuntimeHelpers.storeExceptionInErrorInfo(exception, context);
                    result = rescue_line_24_4(context, self, aBlock);
                    RuntimeHelpers.clearErrorInfo(context);
                } catch (JumpException.RetryJump retry) {
                    continue;
                } catch (JumpException.FlowControlException flowControl) {
                    RuntimeHelpers.setErrorInfo(runtime, savedErrorInfo);
                    throw flowControl;
                }
            }
            // Both the normal and the rescued path reach this point. For example, a cancel during
            // get_export_path gives result nil and $! back at its value on entry.
            RuntimeHelpers.setErrorInfo(runtime, savedErrorInfo);
            return result;
        }
    }

    /**
     * Rescue body for UserCanceledError. It does no work of its own.
     */
    public IRubyObject rescue_line_24_4(ThreadContext context, IRubyObject self, Block aBlock) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();

        // Only lets pending cross-thread events be handled, then returns nil as the method's
        // result.
        context.pollThreadEvents();
        return nil;
    }

    /**
     * Ruby method ok_button_action_performed.
     */
    @JRubyMethod(name = "ok_button_action_performed", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__5$RUBY$ok_button_action_performed(ThreadContext context, IRubyObject self, Block aBlock) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();

        setPosition(context, 28);
        // self.close; its value is the method's result.
        return getCallSite(28).call(context, self, self);
    }

    /**
     * Ruby method report_table_mouse_clicked: opens the selected time-log entry on a left double
     * click.
     */
    @JRubyMethod(name = "report_table_mouse_clicked", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__6$RUBY$report_table_mouse_clicked(ThreadContext context, IRubyObject self, IRubyObject event, Block aBlock) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();

        setPosition(context, 32);
        // double click with the left mouse button
        IRubyObject isLeftDoubleClick = getCallSite(29).call(
                context,
                self,
                RubyFixnum.two(runtime),
                getCallSite(30).call(context, self, event)
        );
        // Short-circuits like Ruby's &&: event.button is read only when the click count matched.
        // For example, a single click (count 1) leaves the flag false and skips the button lookup.
        if (isLeftDoubleClick.isTrue()) {
            // Computes event.button == java.awt.event.MouseEvent::BUTTON1. The
            // java.awt.event.MouseEvent chain is resolved once to test whether it is a module,
            // then again to read BUTTON1 as a constant. If it is not a module, BUTTON1 is instead
            // called as a method on a third resolution of the chain.
            isLeftDoubleClick = getCallSite(31).call(
                    context,
                    self,
                    getCallSite(32).call(context, self, event),
                    RuntimeHelpers.checkIsModule(getCallSite(33).call(context, self,
                            getCallSite(34).call(context, self,
                                    getCallSite(35).call(context, self,
                                            getCallSite(36).call(context, self, self)
                                    )
                            )
                    )) instanceof RubyModule ?
                            ((RubyModule)getCallSite(37).call(context, self,
                                    getCallSite(38).call(context, self,
                                            getCallSite(39).call(context, self,
                                                    getCallSite(40).call(context, self, self)
                                            )
                                    )
                            )).fastGetConstantFrom("BUTTON1") :
                                    getCallSite(41).call(context, self,
                                            getCallSite(42).call(context, self,
                                                    getCallSite(43).call(context, self,
                                                            getCallSite(44).call(context, self,
                                                                    getCallSite(45).call(context, self, self)
                                                            )
                                                    )
                                            )
                                    )
            );
        }
        IRubyObject result;
        // Acts only when the id is an Integer. For example, view_state.transfer[:selected_log_id]
        // of 42 gives TimelogEditController.instance.open(42). A nil or non-Integer id, or any
        // other click, yields nil.
        if (isLeftDoubleClick.isTrue()) {
            setPosition(context, 33);
            // The id is fetched twice through separate view_state.transfer lookups: once for the
            // kind_of? Integer test and once as the argument to open.
            result = getCallSite(46).call(
                    context,
                    self,
                    getCallSite(47).call(
                            context,
                            self,
                            getCallSite(48).call(
                                    context,
                                    self,
                                    getCallSite(49).call(context, self, self)
                            ),
                            getSymbol(runtime, 11, "selected_log_id")
                    ),
                    getConstant(context, "Integer", 3)
            ).isTrue() ? getCallSite(50).call(
                    context,
                    self,
                    getCallSite(51).call(
                            context,
                            self,
                            getConstant(context, "TimelogEditController", 4)
                    ),
                    getCallSite(52).call(
                            context,
                            self,
                            getCallSite(53).call(context, self, getCallSite(54).call(context, self, self)),
                            getSymbol(runtime, 12, "selected_log_id")
                    )
            ) : nil;
        } else {
            result = nil;
        }
        return result;
    }

    private BlockBody getPositionBlockBody(ThreadContext context) {
        // A block of one parameter named struct, with array-style argument handling. block_1
        // returns that parameter unchanged.
        if (positionBlockBody == null) {
            positionBlockBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_1$RUBY$__block__", 1, RuntimeHelpers.constructStringArray("struct"), false, BlockBody.ARRAY, true);
        }
        return positionBlockBody;
    }

    /**
     * Ruby method position.
     */
    @JRubyMethod(name = "position", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__7$RUBY$position(ThreadContext context, IRubyObject self, Block aBlock) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();

        setPosition(context, 38);
        // The block hands each struct back unchanged, so the result is whatever
        // signal(:position_details) returns for an identity block.
        return getCallSite(55).callIter(
                context, self, self, getSymbol(runtime, 13, "position_details"),
                RuntimeHelpers.createBlock(context, self, getPositionBlockBody(context))
        );
    }

    public IRubyObject block_1$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject struct) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();

        while (true) {
            try {
                setPosition(context, 39);
                return struct;
            } catch (JumpException.RedoJump redo) {
            }
        }
    }

    private BlockBody getThreadInnerBlockBody(ThreadContext context) {
        if (threadInnerBlockBody == null) {
            // Backs the on_edt block inside the thread block.
            threadInnerBlockBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_3$RUBY$__block__", -1, new String[0], false, BlockBody.ZERO_ARGS, true);
        }
        return threadInnerBlockBody;
    }

    private BlockBody getThreadBlockBody(ThreadContext context) {
        if (threadBlockBody == null) {
            // Backs the block passed to Thread.new in load_report_data.
            threadBlockBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_2$RUBY$__block__", -1, new String[0], false, BlockBody.ZERO_ARGS, false);
        }
        return threadBlockBody;
    }

    /**
     * Ruby method load_report_data; the bare private call in the class body makes it private.
     */
    @JRubyMethod(name = "load_report_data", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__8$RUBY$load_report_data(ThreadContext context, IRubyObject self, Block aBlock) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();

        setPosition(context, 45);
        // Thread.new with the cached block. load_report_data returns the new Thread at once, while
        // the loading runs on that thread.
        return getCallSite(57).callIter(
                context, self, getConstant(context, "Thread", 5),
                RuntimeHelpers.createBlock(context, self, getThreadBlockBody(context))
        );
    }

    public IRubyObject block_2$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject arg0) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();

        while (true) {
            try {
                setPosition(context, 46);
                // signal(:show_busy_indicator) runs before loading and
                // signal(:hide_busy_indicator) after, both on the background thread. If
                // model.load_report_data raises, the hide signal and the view update are skipped.
                getCallSite(58).call(context, self, self, getSymbol(runtime, 14, "show_busy_indicator"));
                setPosition(context, 48);
                // Calls load_report_data on the model returned by self.model, not on self, so this
                // does not re-enter the controller method.
                getCallSite(59).call(context, self, getCallSite(60).call(context, self, self));
                setPosition(context, 54);
                getCallSite(61).call(context, self, self, getSymbol(runtime, 15, "hide_busy_indicator"));
                setPosition(context, 56);
                // on_edt is called with a block that runs update_view. The thread block's value is
                // the value on_edt returns.
                return getCallSite(62).callIter(
                        context, self, self,
                        RuntimeHelpers.createBlock(context, self, getThreadInnerBlockBody(context))
                );
            } catch (JumpException.RedoJump redo) {
            }
        }
    }

    public IRubyObject block_3$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject arg0) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();

        while (true) {
            try {
                setPosition(context, 57);
                // self.update_view, reached only after the model has loaded.
                return getCallSite(63).call(context, self, self);
            } catch (JumpException.RedoJump redo) {
            }
        }
    }

    /**
     * Array-argument entry point: Arity.checkArgumentCount raises ArgumentError unless exactly
     * zero arguments were passed, then the fixed-arity body runs. The wrappers below follow the
     * same pattern.
     */
    public IRubyObject method__8$RUBY$load_report_data(ThreadContext context, IRubyObject self, IRubyObject[] args, Block aBlock) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__8$RUBY$load_report_data(context, self, aBlock);
    }

    public IRubyObject method__1$RUBY$load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block aBlock) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__1$RUBY$load(context, self, aBlock);
    }

    public IRubyObject method__2$RUBY$export_button_action_performed(ThreadContext context, IRubyObject self, IRubyObject[] args, Block aBlock) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__2$RUBY$export_button_action_performed(context, self, aBlock);
    }

    public IRubyObject method__5$RUBY$ok_button_action_performed(ThreadContext context, IRubyObject self, IRubyObject[] args, Block aBlock) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__5$RUBY$ok_button_action_performed(context, self, aBlock);
    }

    public IRubyObject method__6$RUBY$report_table_mouse_clicked(ThreadContext context, IRubyObject self, IRubyObject[] args, Block aBlock) {
        // Exactly one argument is allowed, and it becomes event.
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__6$RUBY$report_table_mouse_clicked(context, self, args[0], aBlock);
    }

    public IRubyObject method__7$RUBY$position(ThreadContext context, IRubyObject self, IRubyObject[] args, Block aBlock) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__7$RUBY$position(context, self, aBlock);
    }

    public IRubyObject class_0$RUBY$ReportController(ThreadContext context, IRubyObject self, IRubyObject[] args, Block aBlock) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return class_0$RUBY$ReportController(context, self, aBlock);
    }

    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block aBlock) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return __file__(context, self, aBlock);
    }

    private static void setPosition(ThreadContext context, int lineNumber) {
        // Records the Ruby file and line that backtraces and error messages report for the steps
        // that follow.
        context.setFileAndLine("src/report/report_controller.rb", lineNumber);
    }

    public IRubyObject load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block aBlock) {
        try {
            // preLoad with no local variable names sets up the top-level scope. postLoad in the
            // finally block undoes it even if a require or the class body raises.
            RuntimeHelpers.preLoad(context, new String[0]);
            return __file__(context, self, args, aBlock);
        } finally {
            RuntimeHelpers.postLoad(context);
        }
    }

    public IRubyObject class_0$RUBY$ReportController(ThreadContext context, IRubyObject self, Block aBlock) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();

        // Turns the ApplicationController constant into the superclass for the class defined
        // below.
        RubyClass superClass = RuntimeHelpers.prepareSuperClass(
                runtime, getConstant(context, "ApplicationController", 0));

        // Defines ReportController under the current namespace, or gets it if it already exists.
        RubyClass reportControllerClass = RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetClassUnder("ReportController", superClass);
        // preCompiledClass makes the class the self and scope for the body, with no locals. The
        // postCompiledClass in finally pops it on every exit.
        context.preCompiledClass(reportControllerClass, new String[0]);
        DynamicScope scope = context.getCurrentScope();
        Arrays.fill(scope.getValues(), nil);
        try {
            setPosition(context, 5);
            // set_model("ReportModel") and set_view("ReportView") run with the class as self,
            // before the listener or any method is defined.
            getCallSite(3).call(context, reportControllerClass, reportControllerClass, runtime.newStringShared(getByteList(3)));
            setPosition(context, 6);
            getCallSite(4).call(context, reportControllerClass, reportControllerClass, runtime.newStringShared(getByteList(4)));

            setPosition(context, 8);
            // add_listener(:type => :list_selection, :components =>
            // {"report_table.selection_model" => :report_table}).
            getCallSite(5).call(
                    context,
                    reportControllerClass,
                    reportControllerClass,
                    RuntimeHelpers.constructHash(runtime,
                            getSymbol(runtime, 0, "type"),                      getSymbol(runtime, 1, "list_selection"),
                            getSymbol(runtime, 2, "components"),                RuntimeHelpers.constructHash(runtime,
                                    runtime.newStringShared(getByteList(5)),    getSymbol(runtime, 3, "report_table")
                            )
                    )
            );
            setPosition(context, 10);
            // Binds Ruby load to method__1$RUBY$load, with one local slot (filter_controller) and
            // no arguments. FRAME_AND_SCOPE gives it the scope whose slot 0 the body uses.
            RuntimeHelpers.def(
                    context, reportControllerClass, this, "load", "method__1$RUBY$load",
                    RuntimeHelpers.constructStringArray("filter_controller"),
                    0, 0, 0, -1, CallConfiguration.FRAME_AND_SCOPE
            );

            setPosition(context, 19);
            RuntimeHelpers.def(
                    context, reportControllerClass, this, "export_button_action_performed", "method__2$RUBY$export_button_action_performed",
                    new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_AND_SCOPE
            );

            setPosition(context, 27);
            // FRAME_ONLY: the body keeps no locals, so no scope is needed.
            RuntimeHelpers.def(
                    context, reportControllerClass, this, "ok_button_action_performed", "method__5$RUBY$ok_button_action_performed",
                    new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY
            );

            setPosition(context, 31);
            // One required argument, event, which the body keeps in a Java parameter; a dummy
            // scope is enough because no scope slot is read.
            RuntimeHelpers.def(
                    context, reportControllerClass, this, "report_table_mouse_clicked", "method__6$RUBY$report_table_mouse_clicked",
                    RuntimeHelpers.constructStringArray("event"),
                    1, 1, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE
            );

            setPosition(context, 37);
            RuntimeHelpers.def(
                    context, reportControllerClass, this, "position", "method__7$RUBY$position",
                    new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_AND_SCOPE
            );

            setPosition(context, 43);
            // A bare private call. Under Ruby's visibility rules, the method defined after it,
            // load_report_data, becomes private, while the methods above stay public.
            getCallSite(56).call(context, reportControllerClass, reportControllerClass);

            setPosition(context, 44);
            // The class body's value is the result of this last def.
            return RuntimeHelpers.def(
                    context, reportControllerClass, this, "load_report_data", "method__8$RUBY$load_report_data",
                    new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_AND_SCOPE
            );
        } finally {
            context.postCompiledClass();
        }
    }

    /**
     * No bounds check is made; callers pass only indices 0 to 5.
     */
    private static final ByteList getByteList(int i) {
        return byteLists[i];
    }

    static {
        // Filled once when the class loads and shared by every script instance. Entries 0 to 2 are
        // the require arguments, 3 and 4 the model and view names, and 5 the listener's component
        // key.
        byteLists[0] = ByteList.create("timelog_edit_controller");
        byteLists[1] = ByteList.create("report_editor_controller");
        byteLists[2] = ByteList.create("filter_selection_controller");
        byteLists[3] = ByteList.create("ReportModel");
        byteLists[4] = ByteList.create("ReportView");
        byteLists[5] = ByteList.create("report_table.selection_model");
    }

    private static final RuntimeException rethrow(final Throwable t) {
        // Declared to return RuntimeException so callers can write throw rethrow(t). It never
        // actually returns, because rethrow0 always throws.
        return report_controller.<RuntimeException>rethrow0(t);
    }

    @SuppressWarnings({"unchecked", "raw", "unused"})
    private static final <T extends Throwable> T rethrow0(final Throwable t) throws T {
        // The cast to T is unchecked and erased, so the original Throwable, checked or not, is
        // thrown as is without wrapping.
        throw (T)t;
    }
}
