/*
 * Runs a Ruby script under JRuby that requires six controller files and then defines or reopens a
 * SystemTrayController class under ApplicationController, naming its model and view and binding
 * ten Ruby methods to Java methods in this class. Most menu actions fetch a controller class's
 * instance and call open on it. The report and register actions do that open inside a block passed
 * to repaint_while. The entry path is main to load to __file__ to the class body. Shared state is
 * the indexed callSites, byteLists, constant and symbol caches set up in the constructor, plus two
 * block bodies that are built on first use.
 */
package src.system_tray;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyClass;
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

/**
 * Acts as a Ruby script object: the constructor fills the call-site, symbol and constant tables,
 * and the class body binds each Ruby method name to a Java method here by its string name, so
 * renaming a Java method breaks that binding.
 */
public class system_tray_controller extends AbstractScript {

/**
 * Looks up ApplicationController through constant slot 0 as the superclass, then defines
 * SystemTrayController or reuses an existing one in the namespace taken from the context.
 * preCompiledClass opens the class scope that each def below lands in. Returns whatever the last
 * def returns.
 */
public IRubyObject class_0$RUBY$SystemTrayController(ThreadContext context, IRubyObject self, Block block) {
Ruby runtime = context.getRuntime();
IRubyObject nil = runtime.getNil();
RubyClass superClass = RuntimeHelpers.prepareSuperClass(runtime, getConstant(context, "ApplicationController", 0));
RubyClass newClass = RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetClassUnder("SystemTrayController", superClass);
context.preCompiledClass(newClass, new String[0]);
DynamicScope currentScope = context.getCurrentScope();
// Sets every local slot of the fresh scope to nil so no Ruby local is ever a Java null.
Arrays.fill(currentScope.getValues(), nil);
try {
        // Records the Ruby source line shown in backtraces and error messages for whatever runs
        // next.
        setPosition(context, 8);
        // call :set_model
callSites[6].call(context, newClass, newClass, runtime.newStringShared(getByteList(6)));
        setPosition(context, 9);
        // call :set_view
callSites[7].call(context, newClass, newClass, runtime.newStringShared(getByteList(7)));
        setPosition(context, 11);
    // The trailing numbers describe the Ruby signature: no required or optional parameters, and -1
    // for no rest parameter. FRAME_ONLY gives the method a frame but no local scope.
    RuntimeHelpers.def(context, newClass, this, "load", "method__1$RUBY$load", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
        setPosition(context, 15);
    // One required parameter named time, matching the single-argument Java overload below.
    RuntimeHelpers.def(context, newClass, this, "next_prompt_time=", "method__2$RUBY$next_prompt_time_equal_", RuntimeHelpers.constructStringArray("time"), 1, 1, 0, -1, CallConfiguration.FRAME_ONLY);
        setPosition(context, 20);
    RuntimeHelpers.def(context, newClass, this, "log_now_menu_item_action_performed", "method__3$RUBY$log_now_menu_item_action_performed", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
        setPosition(context, 24);
    RuntimeHelpers.def(context, newClass, this, "view_logs_menu_item_action_performed", "method__4$RUBY$view_logs_menu_item_action_performed", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
        setPosition(context, 28);
    // report and register are the only methods that build blocks, and they get FRAME_AND_SCOPE so
    // the block has a real scope to capture. The other actions use FRAME_AND_DUMMY_SCOPE.
    RuntimeHelpers.def(context, newClass, this, "report_menu_item_action_performed", "method__5$RUBY$report_menu_item_action_performed", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
        setPosition(context, 34);
    RuntimeHelpers.def(context, newClass, this, "register_menu_item_action_performed", "method__6$RUBY$register_menu_item_action_performed", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
        setPosition(context, 40);
    RuntimeHelpers.def(context, newClass, this, "category_editor_menu_item_action_performed", "method__7$RUBY$category_editor_menu_item_action_performed", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
        setPosition(context, 44);
    RuntimeHelpers.def(context, newClass, this, "options_menu_item_action_performed", "method__8$RUBY$options_menu_item_action_performed", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
        setPosition(context, 48);
    RuntimeHelpers.def(context, newClass, this, "about_menu_item_action_performed", "method__9$RUBY$about_menu_item_action_performed", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
        setPosition(context, 52);
    RuntimeHelpers.def(context, newClass, this, "exit_menu_item_action_performed", "method__10$RUBY$exit_menu_item_action_performed", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
        setPosition(context, 56);
    return RuntimeHelpers.def(context, newClass, this, "help_menu_item_action_performed", "method__11$RUBY$help_menu_item_action_performed", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
        } finally {
    // Runs even if a def throws, so the class scope pushed by preCompiledClass is always popped.
    context.postCompiledClass();
        }

    }

    /**
     * Sets model.next_update_text to the bare prefix "Next update at: " with no time appended yet.
     * doAttrAsgn uses call site 10 when model is self itself and the ordinary site 9 otherwise.
     */
    @JRubyMethod(name = "load", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__1$RUBY$load(ThreadContext context, IRubyObject self, Block aBlock) {
Ruby runtime = context.getRuntime();
IRubyObject nil = runtime.getNil();
        setPosition(context, 12);
        // call :model
IRubyObject model;
    model = callSites[8].call(context, self, self);
        return RuntimeHelpers.doAttrAsgn(model, model!=self?callSites[9]:callSites[10], runtime.newStringShared(getByteList(8)), context, self);

    }

    /**
     * Entry taking an argument array: checkArgumentCount raises a Ruby ArgumentError unless
     * exactly zero arguments came, then the call goes to the fixed-arity body. Each other array
     * overload below follows the same pattern with its own count.
     */
    public IRubyObject method__1$RUBY$load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0,0);
        return method__1$RUBY$load(context,self, block);
    }

    /**
     * Builds the label from the time argument. time.strftime("%I:%M %p") is lowercased and
     * appended to the prefix, so 15:05 becomes "03:05 PM", then "03:05 pm", then "Next update at:
     * 03:05 pm". After storing that on the model, the method calls update_view and returns its
     * result.
     */
    @JRubyMethod(name = "next_prompt_time=", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__2$RUBY$next_prompt_time_equal_(ThreadContext context, IRubyObject self, IRubyObject time, Block aBlock) {
Ruby runtime = context.getRuntime();
IRubyObject nil = runtime.getNil();
        setPosition(context, 16);
        // call :model
IRubyObject model;
    model = callSites[11].call(context, self, self);
        // call :next_update_text=
        RuntimeHelpers.doAttrAsgn(model, model!=self?callSites[12]:callSites[13], runtime.newString().append(runtime.newStringShared(getByteList(8))).append(callSites[14].call(context, self, callSites[15].call(context, self, time, runtime.newStringShared(getByteList(9)))).asString()), context, self);
        setPosition(context, 17);
        // call :update_view
    return callSites[16].call(context, self, self);

    }

    /**
     * args[0] is read only after the count check has guaranteed exactly one element.
     */
    public IRubyObject method__2$RUBY$next_prompt_time_equal_(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 1,1);
        return method__2$RUBY$next_prompt_time_equal_(context,self, args[0], block);
    }

    /**
     * Fetches TimelogEditController.instance (constant slot 1) and calls open on it with an
     * explicit nil argument. This is unlike the other menu actions, which call open with no
     * arguments.
     */
    @JRubyMethod(name = "log_now_menu_item_action_performed", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__3$RUBY$log_now_menu_item_action_performed(ThreadContext context, IRubyObject self, Block aBlock) {
Ruby runtime = context.getRuntime();
IRubyObject nil = runtime.getNil();
        setPosition(context, 21);
        // call :open
CallSite openSite = callSites[17];
IRubyObject timelogEditor;
    // call :instance
    timelogEditor = callSites[18].call(context, self, getConstant(context, "TimelogEditController", 1));
    // Lets this thread handle any pending cross-thread events, such as a raise or kill sent from
    // another thread, before open runs.
    context.pollThreadEvents();
        return openSite.call(context, self, timelogEditor, nil);

    }

    public IRubyObject method__3$RUBY$log_now_menu_item_action_performed(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0,0);
        return method__3$RUBY$log_now_menu_item_action_performed(context,self, block);
    }

    /**
     * Calls open on LogViewController.instance (constant slot 2) and returns open's result.
     */
    @JRubyMethod(name = "view_logs_menu_item_action_performed", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__4$RUBY$view_logs_menu_item_action_performed(ThreadContext context, IRubyObject self, Block aBlock) {
Ruby runtime = context.getRuntime();
IRubyObject nil = runtime.getNil();
        setPosition(context, 25);
        // call :open
    return callSites[19].call(context, self, callSites[20].call(context, self, getConstant(context, "LogViewController", 2)));

    }

    public IRubyObject method__4$RUBY$view_logs_menu_item_action_performed(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0,0);
        return method__4$RUBY$view_logs_menu_item_action_performed(context,self, block);
    }

    /**
     * Calls repaint_while on self and passes a block whose body opens ReportController.instance.
     * What repaint_while does around the block is up to its own definition.
     */
    @JRubyMethod(name = "report_menu_item_action_performed", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__5$RUBY$report_menu_item_action_performed(ThreadContext context, IRubyObject self, Block aBlock) {
Ruby runtime = context.getRuntime();
IRubyObject nil = runtime.getNil();
        setPosition(context, 29);
        // call :repaint_while
    return callSites[21].callIter(context, self, self, RuntimeHelpers.createBlock(context, self, getReportClosure(context)));

    }
    /**
     * Cached on the script object once built, and the same body is then reused by every later
     * report action.
     */
    private BlockBody reportBlockBody;
    private BlockBody getReportClosure(ThreadContext context) {
        // Binds the block to the Java method named block_0$RUBY$__block__. The block takes no
        // parameters.
        if (reportBlockBody == null) reportBlockBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_0$RUBY$__block__", -1, new String[]{}, false, BlockBody.ZERO_ARGS, true);
        return reportBlockBody;
    }
    /**
     * Body of the report block. The loop only repeats when a Ruby redo is raised inside the body;
     * a normal run returns on its first pass.
     */
    public IRubyObject block_0$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject __varargs__) {
Ruby runtime = context.getRuntime();
IRubyObject nil = runtime.getNil();
DynamicScope currentScope = context.getCurrentScope();while (true) {
                try {
        setPosition(context, 30);
        // call :open
    return callSites[22].call(context, self, callSites[23].call(context, self, getConstant(context, "ReportController", 3)));

                            }catch (JumpException.RedoJump rj) {/* redo */}
        }

    }

    public IRubyObject method__5$RUBY$report_menu_item_action_performed(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0,0);
        return method__5$RUBY$report_menu_item_action_performed(context,self, block);
    }

    /**
     * Same shape as the report action, but the block opens LicenseKeyController with an options
     * hash.
     */
    @JRubyMethod(name = "register_menu_item_action_performed", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__6$RUBY$register_menu_item_action_performed(ThreadContext context, IRubyObject self, Block aBlock) {
Ruby runtime = context.getRuntime();
IRubyObject nil = runtime.getNil();
        setPosition(context, 35);
        // call :repaint_while
    return callSites[24].callIter(context, self, self, RuntimeHelpers.createBlock(context, self, getRegisterClosure(context)));

    }
    /**
     * Built on first use and shared across calls, like reportBlockBody.
     */
    private BlockBody registerBlockBody;
    private BlockBody getRegisterClosure(ThreadContext context) {
        if (registerBlockBody == null) registerBlockBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_1$RUBY$__block__", -1, new String[]{}, false, BlockBody.ZERO_ARGS, true);
        return registerBlockBody;
    }
    /**
     * Body of the register block. The redo loop behaves as in block_0.
     */
    public IRubyObject block_1$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject __varargs__) {
Ruby runtime = context.getRuntime();
IRubyObject nil = runtime.getNil();
DynamicScope currentScope = context.getCurrentScope();while (true) {
                try {
        setPosition(context, 36);
        // call :open with :usage => :register_now
    return callSites[25].call(context, self, callSites[26].call(context, self, getConstant(context, "LicenseKeyController", 4)), RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 0, "usage"), getSymbol(runtime, 1, "register_now")));

                            }catch (JumpException.RedoJump rj) {/* redo */}
        }

    }

    public IRubyObject method__6$RUBY$register_menu_item_action_performed(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0,0);
        return method__6$RUBY$register_menu_item_action_performed(context,self, block);
    }

    /**
     * Calls open on CategoryEditorController.instance, using constant slot 5.
     */
    @JRubyMethod(name = "category_editor_menu_item_action_performed", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__7$RUBY$category_editor_menu_item_action_performed(ThreadContext context, IRubyObject self, Block aBlock) {
Ruby runtime = context.getRuntime();
IRubyObject nil = runtime.getNil();
        setPosition(context, 41);
        // call :open
    return callSites[27].call(context, self, callSites[28].call(context, self, getConstant(context, "CategoryEditorController", 5)));

    }

    public IRubyObject method__7$RUBY$category_editor_menu_item_action_performed(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0,0);
        return method__7$RUBY$category_editor_menu_item_action_performed(context,self, block);
    }

    /**
     * Calls open on OptionsEditorController.instance, using constant slot 6.
     */
    @JRubyMethod(name = "options_menu_item_action_performed", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__8$RUBY$options_menu_item_action_performed(ThreadContext context, IRubyObject self, Block aBlock) {
Ruby runtime = context.getRuntime();
IRubyObject nil = runtime.getNil();
        setPosition(context, 45);
        // call :open
    return callSites[29].call(context, self, callSites[30].call(context, self, getConstant(context, "OptionsEditorController", 6)));

    }

    public IRubyObject method__8$RUBY$options_menu_item_action_performed(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0,0);
        return method__8$RUBY$options_menu_item_action_performed(context,self, block);
    }

    /**
     * Calls open on AboutController.instance, using constant slot 7.
     */
    @JRubyMethod(name = "about_menu_item_action_performed", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__9$RUBY$about_menu_item_action_performed(ThreadContext context, IRubyObject self, Block aBlock) {
Ruby runtime = context.getRuntime();
IRubyObject nil = runtime.getNil();
        setPosition(context, 49);
        // call :open
    return callSites[31].call(context, self, callSites[32].call(context, self, getConstant(context, "AboutController", 7)));

    }

    public IRubyObject method__9$RUBY$about_menu_item_action_performed(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0,0);
        return method__9$RUBY$about_menu_item_action_performed(context,self, block);
    }

    /**
     * Calls exit on the Main constant (slot 8) and returns its result, if it returns at all.
     */
    @JRubyMethod(name = "exit_menu_item_action_performed", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__10$RUBY$exit_menu_item_action_performed(ThreadContext context, IRubyObject self, Block aBlock) {
Ruby runtime = context.getRuntime();
IRubyObject nil = runtime.getNil();
        setPosition(context, 53);
        // call :exit
    return callSites[33].call(context, self, getConstant(context, "Main", 8));

    }

    public IRubyObject method__10$RUBY$exit_menu_item_action_performed(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0,0);
        return method__10$RUBY$exit_menu_item_action_performed(context,self, block);
    }

    /**
     * Calls open on HelpController.instance, using constant slot 9.
     */
    @JRubyMethod(name = "help_menu_item_action_performed", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__11$RUBY$help_menu_item_action_performed(ThreadContext context, IRubyObject self, Block aBlock) {
Ruby runtime = context.getRuntime();
IRubyObject nil = runtime.getNil();
        setPosition(context, 57);
        // call :open
    return callSites[34].call(context, self, callSites[35].call(context, self, getConstant(context, "HelpController", 9)));

    }

    public IRubyObject method__11$RUBY$help_menu_item_action_performed(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0,0);
        return method__11$RUBY$help_menu_item_action_performed(context,self, block);
    }

/**
 * Array-taking overload of the class body; it accepts only zero arguments.
 */
public IRubyObject class_0$RUBY$SystemTrayController(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
    Arity.checkArgumentCount(context.getRuntime(), args, 0,0);
    return class_0$RUBY$SystemTrayController(context, self, block);
}

public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
    Arity.checkArgumentCount(context.getRuntime(), args, 0,0);
    return __file__(context, self, block);
}

/**
 * Script entry used by main. preLoad and postLoad bracket the run, and postLoad sits in finally so
 * it also runs when a require or the class body raises.
 */
public IRubyObject load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
  try {
    RuntimeHelpers.preLoad(context, new String[0]);
    return __file__(context, self, args, block);
  } finally {
   RuntimeHelpers.postLoad(context);
  }

}

    /**
     * Requires report_controller, log_view_controller, category_editor_controller,
     * options_editor_controller, about_controller and help_controller, in that order. It then runs
     * the class body. The script's value is the class body's result, because each step overwrites
     * returnValue.
     */
    @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(ThreadContext context, IRubyObject self, Block aBlock) {
    Ruby runtime = context.getRuntime();
    IRubyObject returnValue = runtime.getNil();
    setPosition(context, 0);
    // call :require
    returnValue = callSites[0].call(context, self, self, runtime.newStringShared(getByteList(0)));
    setPosition(context, 1);
    // call :require
    returnValue = callSites[1].call(context, self, self, runtime.newStringShared(getByteList(1)));
    setPosition(context, 2);
    // call :require
    returnValue = callSites[2].call(context, self, self, runtime.newStringShared(getByteList(2)));
    setPosition(context, 3);
    // call :require
    returnValue = callSites[3].call(context, self, self, runtime.newStringShared(getByteList(3)));
    setPosition(context, 4);
    // call :require
    returnValue = callSites[4].call(context, self, self, runtime.newStringShared(getByteList(4)));
    setPosition(context, 5);
    // call :require
    returnValue = callSites[5].call(context, self, self, runtime.newStringShared(getByteList(5)));
    setPosition(context, 7);
    // define class SystemTrayController
    returnValue = class_0$RUBY$SystemTrayController(context, self, Block.NULL_BLOCK);
    return returnValue;

  }

    /**
     * Ten shared strings, indexed by the getByteList calls. Slots 0 to 5 are the required file
     * names, 6 and 7 are the model and view names, 8 is the label prefix and 9 is the strftime
     * format.
     */
    private static final ByteList[] byteLists = new ByteList[10];
    static {
        byteLists[4] = ByteList.create("about_controller");
        byteLists[9] = ByteList.create("%I:%M %p");
        byteLists[2] = ByteList.create("category_editor_controller");
        byteLists[5] = ByteList.create("help_controller");
        byteLists[3] = ByteList.create("options_editor_controller");
        byteLists[7] = ByteList.create("SystemTrayView");
        byteLists[1] = ByteList.create("log_view_controller");
        byteLists[8] = ByteList.create("Next update at: ");
        byteLists[6] = ByteList.create("SystemTrayModel");
        byteLists[0] = ByteList.create("report_controller");
    }
    /**
     * Standalone launcher: builds a new Ruby runtime with the command-line arguments as ARGV and
     * loads the script with the runtime's top-level self.
     */
    public static void main(String[] args) {
        system_tray_controller script = new system_tray_controller();
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        Ruby ruby = Ruby.newInstance(config);
        script.load(ruby.getCurrentContext(), ruby.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }
    /**
     * Sets up the tables every method indexes into. Calls are listed last index first, and each
     * index matches the callSites number used in the methods. Functional sites serve receiverless
     * calls on self, such as require and repaint_while; variable sites serve bare names, such as
     * model and update_view; plain sites serve calls with an explicit receiver. There are 2 symbol
     * slots and 10 constant slots.
     */
    public system_tray_controller() {
        try {
        scriptClass = Class.forName("src.system_tray.system_tray_controller");
        filename = "src/system_tray/system_tray_controller.rb";
        callSites = setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setFunctionalCallSite(setCallSite(setCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(new CallSite[36],35,"instance"),34,"open"),33,"exit"),32,"instance"),31,"open"),30,"instance"),29,"open"),28,"instance"),27,"open"),26,"instance"),25,"open"),24,"repaint_while"),23,"instance"),22,"open"),21,"repaint_while"),20,"instance"),19,"open"),18,"instance"),17,"open"),16,"update_view"),15,"strftime"),14,"downcase"),13,"next_update_text="),12,"next_update_text="),11,"model"),10,"next_update_text="),9,"next_update_text="),8,"model"),7,"set_view"),6,"set_model"),5,"require"),4,"require"),3,"require"),2,"require"),1,"require"),0,"require");
        initSymbols(2);
        initConstants(10);
        } catch (Throwable undeclared) {
            // Any failure during setup propagates unchanged and unwrapped, whether it is checked
            // or not.
            throw rethrow(undeclared);
        }
    }

    /**
     * The Class object of this script, found by its fully qualified name in the constructor.
     */
    private final Class scriptClass;

    /**
     * Every position update names the same Ruby source file, so only the line changes.
     */
    private static void setPosition(ThreadContext context, int position) {
        context.setFileAndLine("src/system_tray/system_tray_controller.rb", position);
    }

    private static final ByteList getByteList(int index) {
        return byteLists[index];
    }
    /**
     * The unchecked cast to T lets any Throwable, checked ones included, be thrown without a
     * throws clause. Declaring a RuntimeException return lets callers write throw rethrow(t),
     * although the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }
}
