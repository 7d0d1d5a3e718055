/*
 * Starts a desktop time-logging application on the JRuby runtime. main builds a Ruby runtime and
 * loads the script body. That body sets up the load path and logger, registers an OS X application
 * listener when configured, defines a singleton Main class, and runs Main's once-per-second loop
 * inside a StandardError rescue. The first Main.instance runs the startup sequence (update check,
 * license, database, model-dependent files); after that, each elapsed popup interval goes to a
 * timelog window or its queue, and every assignment of last_log_time recomputes the next prompt
 * time shown in the system tray. Fatal errors, from the global error handler or the rescue, all
 * reach show_error_dialog_and_exit, which logs, shows one dialog and exits with status 1. Strings
 * and call sites sit in indexed tables filled at construction, and each method reaches them by a
 * fixed index.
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
import org.jruby.RubyRegexp;
import org.jruby.RubyString;
import org.jruby.anno.JRubyMethod;
import org.jruby.ast.executable.AbstractScript;
import org.jruby.exceptions.JumpException;
import org.jruby.internal.runtime.methods.CallConfiguration;
import org.jruby.javasupport.util.RuntimeHelpers;
import org.jruby.parser.ReOptions;
import org.jruby.runtime.Arity;
import org.jruby.runtime.Block;
import org.jruby.runtime.BlockBody;
import org.jruby.runtime.CallSite;
import org.jruby.runtime.DynamicScope;
import org.jruby.runtime.ThreadContext;
import org.jruby.runtime.builtin.IRubyObject;
import org.jruby.util.ByteList;

public class main extends AbstractScript {
    private final Class scriptClass;
    /**
     * Block body for the each block in require_model_dependant_classes; null until
     * getRequireModelClassesBlockBody builds it on first use, then reused for every later call.
     */
    private BlockBody requireModelClassesBody;
    /**
     * Block body for the loop block in run; built lazily by getRunBlockBody and kept here
     * afterwards.
     */
    private BlockBody runBlockBody;
    /**
     * Case-insensitive pattern tested against a fatal exception's message;
     * show_error_dialog_and_exit builds it the first time it reaches that check and reuses it
     * after.
     */
    private RubyRegexp databaseInUsePattern;
    /**
     * Block body handed to GlobalErrorHandler.on_error; built once by getFatalErrorBlockBody.
     */
    private BlockBody fatalErrorBlockBody;
    /**
     * String table filled by the static initializers below, one entry for each index from 0 to 30,
     * all of them set; getByteList reads it by index and each use wraps the bytes with
     * newStringShared.
     */
    private static final ByteList[] byteLists = new ByteList[31];
    static {byteLists[21] = ByteList.create("Error in application");}
    static {byteLists[3] = ByteList.create("manifest");}
    static {byteLists[25] = ByteList.create("Application Error");}
    static {byteLists[5] = ByteList.create("true");}
    static {byteLists[19] = ByteList.create("log_view_controller");}
    static {byteLists[7] = ByteList.create("com.apple.eawt.ApplicationListener");}
    static {byteLists[13] = ByteList.create("License file is valid");}
    static {byteLists[30] = ByteList.create("Loading configuration");}
    static {byteLists[11] = ByteList.create("Checking for updates");}
    static {byteLists[15] = ByteList.create("Initializing database");}
    static {byteLists[22] = ByteList.create(" - ");}
    static {byteLists[6] = ByteList.create("com.apple.eawt.Application");}
    static {byteLists[4] = ByteList.create("apple.laf.useScreenMenuBar");}
    static {byteLists[9] = ByteList.create("Shutting down at ");}
    static {byteLists[1] = ByteList.create("rbconfig");}
    static {byteLists[14] = ByteList.create("Invalid license file, prompting for new key");}
    static {byteLists[16] = ByteList.create("help_controller");}
    static {byteLists[29] = ByteList.create("Another instance of JotBot is already running,\nthis instance of JotBot will now shut down.");}
    static {byteLists[12] = ByteList.create("Validating license");}
    static {byteLists[2] = ByteList.create("version");}
    static {byteLists[18] = ByteList.create("report_controller");}
    static {byteLists[8] = ByteList.create("about_controller");}
    static {byteLists[28] = ByteList.create("Error starting JotBot");}
    static {byteLists[20] = ByteList.create("Please report problems to help@timetracker.example");}
    static {byteLists[26] = ByteList.create("The application has encountered a critical error, and must shut down.");}
    static {byteLists[10] = ByteList.create(" with status ");}
    static {byteLists[17] = ByteList.create("timelog_controller");}
    static {byteLists[0] = ByteList.create("logger");}
    static {byteLists[27] = ByteList.create("\n\n");}
    static {byteLists[24] = ByteList.create("\n");}
    static {byteLists[23] = ByteList.create("");}
    /**
     * Sets the file name reported for this script and fills the call-site, symbol and constant
     * tables the methods below index into; any failure leaves through rethrow$ as the original
     * throwable.
     */
    public main() {
        try {
            scriptClass = Class.forName("src.main");
            filename = "src/main.rb";
            // Registers call sites 27 to 154, each bound to one method name. getCallSite(n) in the
            // methods below depends on the name stored at n, so an index and its name must stay
            // paired. The three setter kinds give each site the dispatch style of the call it
            // serves.
            CallSite[] sites = setCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setFunctionalCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setFunctionalCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setFunctionalCallSite(setCallSite(setVariableCallSite(setVariableCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setVariableCallSite(setFunctionalCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setFunctionalCallSite(setCallSite(setCallSite(setFunctionalCallSite(new CallSite[155], 154, "show_error_dialog_and_exit"), 153, "instance"), 152, "run"), 151, "show_error_dialog_and_exit"), 150, "on_error"), 149, "logger"), 148, "load"), 147, "instance"), 146, "show_message"), 145, "instance"), 144, "open"), 143, "javax"), 142, "swing"), 141, "UIManager"), 140, "system_look_and_feel_class_name"), 139, "look_and_feel="), 138, "look_and_feel="), 137, "javax"), 136, "swing"), 135, "UIManager"), 134, "exit"), 133, "javax"), 132, "swing"), 131, "JOptionPane"), 130, "DEFAULT_OPTION"), 129, "javax"), 128, "swing"), 127, "JOptionPane"), 126, "javax"), 125, "swing"), 124, "JOptionPane"), 123, "javax"), 122, "swing"), 121, "JOptionPane"), 120, "show_message_dialog"), 119, "instance"), 118, "close"), 117, "message"), 116, "<<"), 115, "fatal"), 114, "to_string"), 113, "java"), 112, "io"), 111, "PrintStream"), 110, "new"), 109, "printStackTrace"), 108, "java"), 107, "io"), 106, "ByteArrayOutputStream"), 105, "new"), 104, "backtrace"), 103, "join"), 102, "kind_of?"), 101, "message"), 100, "fatal"), 99, "class"), 98, "fatal"), 97, "fatal"), 96, "next_prompt_time="), 95, "next_prompt_time="), 94, "instance"), 93, "set_system_tray_log_time_text"), 92, "popup_interval_in_seconds"), 91, "+"), 90, "calculate_next_log_time"), 89, "last_log_time="), 88, "last_log_time="), 87, "process_interval"), 86, "add_to_queue"), 85, "open"), 84, "instance"), 83, "visible?"), 82, "nil?"), 81, "sleep"), 80, "add_new_log_interval"), 79, "popup_interval_in_seconds"), 78, "-"), 77, ">="), 76, "now"), 75, "round_seconds_down"), 74, "loop"), 73, "require"), 72, "each"), 71, "instance"), 70, "open"), 69, "require"), 68, "show_help_file_when_opening?"), 67, "instance"), 66, "close"), 65, "now"), 64, "round_seconds_down"), 63, "last_log_time="), 62, "last_log_time="), 61, "require_model_dependant_classes"), 60, "instance"), 59, "setup_database"), 58, "instance"), 57, "show_message"), 56, "instance"), 55, "visible?"), 54, "sleep"), 53, "instance"), 52, "open"), 51, "info"), 50, "info"), 49, "license_key_file"), 48, "instance"), 47, "valid_license_file?"), 46, "instance"), 45, "show_message"), 44, "instance"), 43, "check"), 42, "instance"), 41, "show_message"), 40, "check_for_updates?"), 39, "java"), 38, "lang"), 37, "System"), 36, "exit"), 35, "close"), 34, "now"), 33, "info"), 32, "const_defined?"), 31, "attr_reader"), 30, "attr_accessor"), 29, "include"), 28, "include"), 27, "new");
            // Adds sites 0 to 26, which serve the top-level body, ApplicationHandler and the start
            // of Main, and stores the full 155-entry table in callSites.
            callSites = setCallSite(setCallSite(setFunctionalCallSite(setCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(sites, 26, "application"), 25, "add_application_listener"), 24, "handled="), 23, "handled="), 22, "exit"), 21, "handled="), 20, "handled="), 19, "instance"), 18, "open"), 17, "handled="), 16, "handled="), 15, "include"), 14, "require"), 13, "include_class"), 12, "include_class"), 11, "java"), 10, "lang"), 9, "System"), 8, "setProperty"), 7, "on_osx?"), 6, "require"), 5, "require"), 4, "require"), 3, "new"), 2, "require"), 1, "dirname"), 0, "unshift");
            // Reserves the symbol cache: slots 0, 1 and 2 hold :last_log_time, :next_log_time and
            // :LOGGER, fetched by getSymbol with those indices.
            initSymbols(3);
            // Reserves 49 constant-lookup caches; each getConstant call below passes its own slot
            // from 0 to 48, and no slot is used by two lookups.
            initConstants(49);
        } catch (Throwable e) {
            // rethrow$ throws e itself, so the caller sees the original exception type; the
            // surrounding throw only marks the end of flow here.
            throw rethrow$(e);
        }
    }
    /**
     * Runs the script's top-level statements in order. The order matters: LOGGER exists before
     * anything logs, Configuration is loaded before its logger replaces LOGGER, and the error
     * handler is registered before Main.instance starts the app, so startup failures also reach
     * the error dialog.
     */
    @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject $nil = context.getRuntime().getNil();
        DynamicScope $dynamic_scope = context.getCurrentScope();
        IRubyObject[] $dynamic_values = $dynamic_scope.getValues();
        // Sets every local slot of the top-level scope to nil; the rescue body later stores the
        // caught exception in slot zero.
        Arrays.fill($dynamic_values, $nil);
        setPosition(context, 0);
        // Prepends File.dirname of the script's file name to $LOAD_PATH, so the plain require
        // calls below can find files there; with src/main.rb the entry added is src.
        getCallSite(0).call(context, self, RuntimeHelpers.getGlobalVariable(runtime, "$LOAD_PATH"), getCallSite(1).call(context, self, getConstant(context, "File", 0), RubyString.newString(runtime, filename)));
        setPosition(context, 1);
        // logger has to be loaded here because the next statement uses the Logger constant.
        getCallSite(2).call(context, self, self, runtime.newStringShared(getByteList(0)));
        setPosition(context, 3);
        // Provisional LOGGER writing to STDERR; it covers everything logged until Configuration
        // supplies the configured logger further down.
        context.setConstantInCurrent("LOGGER", getCallSite(3).call(context, self, getConstant(context, "Logger", 1), getConstant(context, "STDERR", 2)));
        setPosition(context, 5);
        // Loads rbconfig, then version and manifest, before any application class is referenced.
        getCallSite(4).call(context, self, self, runtime.newStringShared(getByteList(1)));
        setPosition(context, 6);
        getCallSite(5).call(context, self, self, runtime.newStringShared(getByteList(2)));
        setPosition(context, 7);
        getCallSite(6).call(context, self, self, runtime.newStringShared(getByteList(3)));
        setPosition(context, 13);
// Mac OS X initialization, set up the app handlers

        if(getCallSite(7).call(context, self, getConstant(context, "Configuration", 3)).isTrue()) {
            // OS X branch only: sets a Java system property for the screen menu bar, ahead of the
            // look-and-feel change and the splash screen further down.
            setPosition(context, 14);
            // Calls java.lang.System.setProperty with the strings at table slots 4 and 5, reaching
            // the Java class through the java, lang and System sites in turn.
            getCallSite(8).call(context, self, getCallSite(9).call(context, self, getCallSite(10).call(context, self, getCallSite(11).call(context, self, self))), runtime.newStringShared(getByteList(4)), runtime.newStringShared(getByteList(5)));
            setPosition(context, 16);
            // Imports the two com.apple.eawt classes as constants: ApplicationListener is mixed
            // into ApplicationHandler and Application is used to register it.
            getCallSite(12).call(context, self, self, runtime.newStringShared(getByteList(6)));
            setPosition(context, 17);
            getCallSite(13).call(context, self, self, runtime.newStringShared(getByteList(7)));
            setPosition(context, 18);
            // Loads about_controller so that handleAbout can reach AboutController.
            getCallSite(14).call(context, self, self, runtime.newStringShared(getByteList(8)));
            setPosition(context, 20);
            // ApplicationHandler must be defined before the next statement creates an instance of
            // it.
            class_0$RUBY$ApplicationHandler(context, self, Block.NULL_BLOCK);
            setPosition(context, 36);
            // Registers a new ApplicationHandler with Application.application through
            // add_application_listener, so about and quit events reach handleAbout and handleQuit.
            getCallSite(25).call(context, self, getCallSite(26).call(context, self, getConstant(context, "Application", 7)), getCallSite(27).call(context, self, getConstant(context, "ApplicationHandler", 8)));
        }
        setPosition(context, 41);
        // Defines Main and all of its methods; none of them runs until Main.instance is first
        // called in the rescue wrapper at the end.
        class_4$RUBY$Main(context, self, Block.NULL_BLOCK);

        setPosition(context, 138);
        // Defines show_error_dialog_and_exit on the top-level self with one required and one
        // optional argument (arity -2); both the error-handler block and the rescue body call it
        // without a receiver.
        RuntimeHelpers.def(context, self, this, "show_error_dialog_and_exit", "method__14$RUBY$show_error_dialog_and_exit", RuntimeHelpers.constructStringArray("exception", "thread", "bug_reporting", "stack_trace", "output_stream", "title", "message"), -2, 1, 1, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
        setPosition(context, 169);
// Use the system look and feel

        IRubyObject uiManager = getCallSite(135).call(context, self, getCallSite(136).call(context, self, getCallSite(137).call(context, self, self)));
        // Assigns javax.swing.UIManager.look_and_feel from system_look_and_feel_class_name; the
        // writer site is chosen by whether the receiver is self.
        RuntimeHelpers.doAttrAsgn(uiManager, uiManager != self ? getCallSite(138) : getCallSite(139), getCallSite(140).call(context, self, getCallSite(141).call(context, self, getCallSite(142).call(context, self, getCallSite(143).call(context, self, self)))), context, self);
        setPosition(context, 171);
        // Opens the splash screen; the later steps update the same singleton's message until
        // initialize closes it.
        getCallSite(144).call(context, self, getCallSite(145).call(context, self, getConstant(context, "SplashScreenController", 43)));
        setPosition(context, 172);
        getCallSite(146).call(context, self, getCallSite(147).call(context, self, getConstant(context, "SplashScreenController", 44)), runtime.newStringShared(getByteList(30)));
        setPosition(context, 173);
// Load configuration

        getCallSite(148).call(context, self, getConstant(context, "Configuration", 45));
        setPosition(context, 175);
// Replace the default constant LOGGER

        context.setConstantInCurrent("LOGGER", getCallSite(149).call(context, self, getConstant(context, "Configuration", 46)));
        setPosition(context, 177);
// Set up error handling

        getCallSite(150).callIter(context, self, getConstant(context, "GlobalErrorHandler", 47), RuntimeHelpers.createBlock(context, self, getFatalErrorBlockBody(context)));
// Run the actual app

        setPosition(context, 179);
        // Starts Main through the rescue wrapper, whose result becomes the script's result.
        return rescue_1$RUBY$__rescue___15(context, self, block);
    }

    /**
     * Defines or reopens ApplicationHandler in the current namespace and adds its three methods.
     * preCompiledClass enters the class-body scope, and the finally leaves it even if a definition
     * raises, so the scope stack stays balanced.
     */
    public IRubyObject class_0$RUBY$ApplicationHandler(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject $nil = context.getRuntime().getNil();
        DynamicScope $dynamic_scope = context.getCurrentScope();
        IRubyObject[] $dynamic_values = $dynamic_scope.getValues();
        RubyClass rubyclass = null;
        context.preCompiledClass(rubyclass = RuntimeHelpers.prepareClassNamespace(context, $nil).defineOrGetClassUnder("ApplicationHandler", null), new String[0]);
        $dynamic_scope = context.getCurrentScope();
        $dynamic_values = $dynamic_scope.getValues();
        // Locals of the class body start as nil.
        Arrays.fill($dynamic_values, $nil);
        try {
            setPosition(context, 21);
            // Mixes in the Java ApplicationListener interface imported earlier.
            getCallSite(15).call(context, rubyclass, rubyclass, getConstant(context, "ApplicationListener", 4));
            setPosition(context, 22);
            RuntimeHelpers.def(context, rubyclass, this, "handleAbout", "method__1$RUBY$handleAbout", RuntimeHelpers.constructStringArray("event"), 1, 1, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            setPosition(context, 27);
            RuntimeHelpers.def(context, rubyclass, this, "handleQuit", "method__2$RUBY$handleQuit", RuntimeHelpers.constructStringArray("event"), 1, 1, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            setPosition(context, 32);
            // method_missing takes exactly two arguments: the missing method's name and its single
            // argument, the event.
            return RuntimeHelpers.def(context, rubyclass, this, "method_missing", "method__3$RUBY$method_missing", RuntimeHelpers.constructStringArray("method", "event"), 2, 2, 0, -1, CallConfiguration.FRAME_ONLY);
        } finally {
            context.postCompiledClass();
        }
    }

    /**
     * Marks the about event handled, then opens the AboutController singleton's window; returns
     * whatever open returns.
     */
    @JRubyMethod(name = "handleAbout", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__1$RUBY$handleAbout(ThreadContext context, IRubyObject self, IRubyObject event, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject $nil = context.getRuntime().getNil();

        setPosition(context, 23);
        // Picks one of two handled= sites depending on whether the event is the handler itself.
        CallSite site = event != self ? getCallSite(16) : getCallSite(17);
        RubyBoolean handled = runtime.getTrue();
        context.pollThreadEvents();
        RuntimeHelpers.doAttrAsgn(event, site, handled, context, self);
        setPosition(context, 24);
        // AboutController.instance.open; AboutController comes from the about_controller file
        // required before this class was defined.
        return getCallSite(18).call(context, self, getCallSite(19).call(context, self, getConstant(context, "AboutController", 5)));
    }

    /**
     * Array-argument form: raises ArgumentError unless exactly one argument is given, then
     * delegates to the fixed-arity method.
     */
    public IRubyObject method__1$RUBY$handleAbout(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__1$RUBY$handleAbout(context, self, args[0], block);
    }

    /**
     * Marks the quit event handled, then calls Main.exit with no argument; with_error defaults to
     * false, so the process ends with status 0 after logging the shutdown.
     */
    @JRubyMethod(name = "handleQuit", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__2$RUBY$handleQuit(ThreadContext context, IRubyObject self, IRubyObject event, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject $nil = context.getRuntime().getNil();

        setPosition(context, 28);
        CallSite site = event != self ? getCallSite(20) : getCallSite(21);
        RubyBoolean handled = runtime.getTrue();
        context.pollThreadEvents();
        RuntimeHelpers.doAttrAsgn(event, site, handled, context, self);
        setPosition(context, 29);
        return getCallSite(22).call(context, self, getConstant(context, "Main", 6));
    }

    /**
     * Same one-argument check as the array form of handleAbout.
     */
    public IRubyObject method__2$RUBY$handleQuit(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__2$RUBY$handleQuit(context, self, args[0], block);
    }

    /**
     * Any call with an argument count other than two fails the arity check instead of reaching
     * this body; the result is whatever doAttrAsgn returns for the assignment.
     */
    @JRubyMethod(name = "method_missing", frame = true, required = 2, optional = 0, rest = false)
    public IRubyObject method__3$RUBY$method_missing(ThreadContext context, IRubyObject self, IRubyObject method, IRubyObject event, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject $nil = context.getRuntime().getNil();

        // Any other application event is simply marked as handled
        setPosition(context, 33);
        CallSite site = event != self ? getCallSite(23) : getCallSite(24);
        RubyBoolean handled = runtime.getTrue();
        context.pollThreadEvents();
        return RuntimeHelpers.doAttrAsgn(event, site, handled, context, self);
    }

    /**
     * Requires exactly two arguments, then delegates.
     */
    public IRubyObject method__3$RUBY$method_missing(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 2, 2);
        return method__3$RUBY$method_missing(context, self, args[0], args[1], block);
    }

    /**
     * Array-argument entry for the class body, which takes no arguments.
     */
    public IRubyObject class_0$RUBY$ApplicationHandler(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return class_0$RUBY$ApplicationHandler(context, self, block);
    }

    /**
     * Defines or reopens Main: mixes in MessageBox and Singleton, declares the log-time accessors
     * and defines its methods in order. Like ApplicationHandler, the class scope is pushed here
     * and popped in the finally.
     */
    public IRubyObject class_4$RUBY$Main(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject $nil = context.getRuntime().getNil();
        DynamicScope $dynamic_scope = context.getCurrentScope();
        IRubyObject[] $dynamic_values = $dynamic_scope.getValues();
        RubyClass mainClass = null;
        context.preCompiledClass(mainClass = RuntimeHelpers.prepareClassNamespace(context, $nil).defineOrGetClassUnder("Main", null), new String[0]);
        $dynamic_scope = context.getCurrentScope();
        $dynamic_values = $dynamic_scope.getValues();
        Arrays.fill($dynamic_values, $nil);
        try {
            setPosition(context, 42);
            getCallSite(28).call(context, mainClass, mainClass, getConstant(context, "MessageBox", 9));
            setPosition(context, 43);
            // Singleton makes Main.instance create and keep a single Main, running initialize on
            // the first call; the rescue wrapper relies on this to start the app.
            getCallSite(29).call(context, mainClass, mainClass, getConstant(context, "Singleton", 10));
            setPosition(context, 45);
            // attr_accessor :last_log_time creates a reader and a writer; the writer is replaced
            // by the explicit last_log_time= further down, because a later definition of the same
            // name wins.
            getCallSite(30).call(context, mainClass, mainClass, getSymbol(runtime, 0, "last_log_time"));
            setPosition(context, 46);
            // Reader only; @next_log_time is written by calculate_next_log_time.
            getCallSite(31).call(context, mainClass, mainClass, getSymbol(runtime, 1, "next_log_time"));
            setPosition(context, 48);
            // defs puts exit on Main itself, not on its instances; arity -1 with one optional
            // argument.
            RuntimeHelpers.defs(context, mainClass, mainClass, this, "exit", "method__5$RUBY$exit", RuntimeHelpers.constructStringArray("with_error", "exit_status"), -1, 0, 1, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);

            setPosition(context, 57);
            // initialize holds the startup steps and runs once, from the first Main.instance.
            RuntimeHelpers.def(context, mainClass, this, "initialize", "method__6$RUBY$initialize", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);

            setPosition(context, 90);
            // This method gets a full scope because it passes a block, which captures that scope.
            // The block reads only its own parameter m.
            RuntimeHelpers.def(context, mainClass, this, "require_model_dependant_classes", "method__7$RUBY$require_model_dependant_classes", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_AND_SCOPE);

            setPosition(context, 98);
            RuntimeHelpers.def(context, mainClass, this, "run", "method__8$RUBY$run", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_AND_SCOPE);

            setPosition(context, 108);
            // process_interval and add_new_log_interval both take the (start, stop) pair of one
            // elapsed interval.
            RuntimeHelpers.def(context, mainClass, this, "process_interval", "method__9$RUBY$process_interval", RuntimeHelpers.constructStringArray("start", "stop"), 2, 2, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);

            setPosition(context, 117);
            RuntimeHelpers.def(context, mainClass, this, "add_new_log_interval", "method__10$RUBY$add_new_log_interval", RuntimeHelpers.constructStringArray("start", "stop"), 2, 2, 0, -1, CallConfiguration.FRAME_ONLY);

            setPosition(context, 122);
            // Every assignment of last_log_time, whether from initialize or from
            // add_new_log_interval, goes through this method.
            RuntimeHelpers.def(context, mainClass, this, "last_log_time=", "method__11$RUBY$last_log_time_equal_", RuntimeHelpers.constructStringArray("new_time"), 1, 1, 0, -1, CallConfiguration.FRAME_ONLY);

            setPosition(context, 127);
            RuntimeHelpers.def(context, mainClass, this, "calculate_next_log_time", "method__12$RUBY$calculate_next_log_time", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);

            setPosition(context, 132);
            return RuntimeHelpers.def(context, mainClass, this, "set_system_tray_log_time_text", "method__13$RUBY$set_system_tray_log_time_text", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
        } finally {
            context.postCompiledClass();
        }
    }

    /**
     * Ends the process with status 1 when with_error is truthy and 0 otherwise: Main.exit(true)
     * gives 1, while Main.exit and Main.exit(nil) give 0. Before exiting it logs the time and
     * status and closes LOGGER, and it skips both when Object has no LOGGER constant.
     */
    @JRubyMethod(name = "exit", frame = true, required = 0, optional = 1, rest = false)
    public IRubyObject method__5$RUBY$exit(ThreadContext context, IRubyObject self, IRubyObject[] arg, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject $nil = context.getRuntime().getNil();
        IRubyObject with_error = $nil;
        IRubyObject exit_status = $nil;
        // More than one argument raises ArgumentError through the arity check; zero or one
        // argument skips it.
        if(arg.length > 1) {
            Arity.checkArgumentCount(runtime, arg, 0, 1);
        }
        if(arg.length > 0) {
            with_error = arg[0];
        } else {
            // An omitted argument defaults to false, which leads to status 0.
            IRubyObject defaultValue = runtime.getFalse();
            context.pollThreadEvents();
            with_error = defaultValue;
        }

        setPosition(context, 49);
        // Any truthy value maps to 1, non-boolean objects included; only nil and false give 0.
        exit_status = with_error.isTrue() ? RubyFixnum.one(runtime) : RubyFixnum.zero(runtime);
        setPosition(context, 50);
        if(getCallSite(32).call(context, self, getConstant(context, "Object", 11), getSymbol(runtime, 2, "LOGGER")).isTrue()) {
            setPosition(context, 51);
            // Builds "Shutting down at <Time.now> with status <n>" by appending the table strings
            // and the string form of each value.
            getCallSite(33).call(context, self, getConstant(context, "LOGGER", 12), runtime.newString().append(runtime.newStringShared(getByteList(9))).append(getCallSite(34).call(context, self, getConstant(context, "Time", 13)).asString()).append(runtime.newStringShared(getByteList(10))).append(exit_status.asString()));
            setPosition(context, 52);
            // Closes the logger before the JVM is stopped.
            getCallSite(35).call(context, self, getConstant(context, "LOGGER", 14));
        }
        setPosition(context, 54);
        // Calls java.lang.System.exit with the computed status, which does not return normally.
        return getCallSite(36).call(context, self, getCallSite(37).call(context, self, getCallSite(38).call(context, self, getCallSite(39).call(context, self, self))), exit_status);
    }

    /**
     * Startup sequence while the splash screen is showing: an optional update check, the license
     * check, database setup, loading the model-dependent controllers, seeding last_log_time, then
     * closing the splash and optionally opening help. Each stage posts its message to the splash
     * screen first. Returns the result of the help window's open, or nil when help is not
     * configured.
     */
    @JRubyMethod(name = "initialize", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__6$RUBY$initialize(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject $nil = context.getRuntime().getNil();

        setPosition(context, 58);
        // Runs only when Configuration.check_for_updates? is truthy.
        if(getCallSite(40).call(context, self, getConstant(context, "Configuration", 15)).isTrue()) {
            setPosition(context, 59);
            getCallSite(41).call(context, self, getCallSite(42).call(context, self, getConstant(context, "SplashScreenController", 16)), runtime.newStringShared(getByteList(11)));
            setPosition(context, 60);
// Check for updates

            getCallSite(43).call(context, self, getCallSite(44).call(context, self, getConstant(context, "UpdateManager", 17)));
        }
        setPosition(context, 63);
// Set the message on the splash screen

        getCallSite(45).call(context, self, getCallSite(46).call(context, self, getConstant(context, "SplashScreenController", 18)), runtime.newStringShared(getByteList(12)));
        setPosition(context, 64);
// Check the license

        if(!getCallSite(47).call(context, self, getCallSite(48).call(context, self, getConstant(context, "LicenseManager", 19)), getCallSite(49).call(context, self, getConstant(context, "Configuration", 20))).isTrue()) {
            // The license file named by Configuration.license_key_file failed validation: log that
            // and open the license key window.
            setPosition(context, 65);
            getCallSite(51).call(context, self, getConstant(context, "LOGGER", 22), runtime.newStringShared(getByteList(14)));
            setPosition(context, 67);
            getCallSite(52).call(context, self, getCallSite(53).call(context, self, getConstant(context, "LicenseKeyController", 23)));
            setPosition(context, 68);

            // Wait until the license key window is closed
            while(getCallSite(55).call(context, self, getCallSite(56).call(context, self, getConstant(context, "LicenseKeyController", 24))).isTrue()) {
                setPosition(context, 69);
                // Checks visible? every 0.1 seconds, so startup resumes within about a tenth of a
                // second after the window closes.
                getCallSite(54).call(context, self, self, runtime.newFloat(0.1));
            }

            context.pollThreadEvents();
        } else {

            setPosition(context, 72);
            // Valid license: log it and continue without opening any window.
            getCallSite(50).call(context, self, getConstant(context, "LOGGER", 21), runtime.newStringShared(getByteList(13)));
        }

        setPosition(context, 75);
// Check for and set up the database

        getCallSite(57).call(context, self, getCallSite(58).call(context, self, getConstant(context, "SplashScreenController", 25)), runtime.newStringShared(getByteList(15)));
        setPosition(context, 76);
        // Runs before require_model_dependant_classes, so those files are loaded with the database
        // already set up.
        getCallSite(59).call(context, self, getCallSite(60).call(context, self, getConstant(context, "DatabaseManager", 26)));
        setPosition(context, 78);
// Require application model-dependent files

        getCallSite(61).call(context, self, self);
        setPosition(context, 80);
// Initialize the start time

        IRubyObject result;
        // Assigns Time.now.round_seconds_down through last_log_time=, so the custom writer also
        // computes @next_log_time and pushes it to the tray; the run loop measures elapsed time
        // from this value.
        RuntimeHelpers.doAttrAsgn(self, self != self ? getCallSite(62) : getCallSite(63), getCallSite(64).call(context, self, getCallSite(65).call(context, self, getConstant(context, "Time", 27))), context, self);
        setPosition(context, 81);

        context.pollThreadEvents();
        // No log screen yet; process_interval treats nil as a signal to open a new one.
        RuntimeHelpers.setInstanceVariable($nil, self, "@log_screen");
        setPosition(context, 82);
        // Closes the splash screen once every startup step has run.
        getCallSite(66).call(context, self, getCallSite(67).call(context, self, getConstant(context, "SplashScreenController", 28)));
        setPosition(context, 84);
// Open the help window, if configured to do so

        if(getCallSite(68).call(context, self, getConstant(context, "Configuration", 29)).isTrue()) {
            setPosition(context, 85);
            // help_controller is required only here, on demand, so HelpController exists before it
            // is opened.
            getCallSite(69).call(context, self, self, runtime.newStringShared(getByteList(16)));
            setPosition(context, 86);
            result = getCallSite(70).call(context, self, getCallSite(71).call(context, self, getConstant(context, "HelpController", 30)));
        } else {

            // Without the help option, initialize returns nil.
            result = $nil;
        }

        return result;
    }

    /**
     * Takes no arguments and raises ArgumentError otherwise.
     */
    public IRubyObject method__6$RUBY$initialize(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__6$RUBY$initialize(context, self, block);
    }

    /**
     * Requires timelog_controller, report_controller and log_view_controller in that order through
     * the cached one-parameter block; returns the array, since each returns its receiver.
     */
    @JRubyMethod(name = "require_model_dependant_classes", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__7$RUBY$require_model_dependant_classes(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject $nil = context.getRuntime().getNil();

        setPosition(context, 92);
        return getCallSite(72).callIter(context, self, RubyArray.newArrayNoCopy(runtime, RuntimeHelpers.constructObjectArray( runtime.newStringShared(getByteList(17)), runtime.newStringShared(getByteList(18)), runtime.newStringShared(getByteList(19)))), RuntimeHelpers.createBlock(context, self, getRequireModelClassesBlockBody(context)));
    }

    /**
     * Block body of the require loop, whose one parameter m is the file name. A redo inside the
     * block arrives as RedoJump and is caught below to run the body again with the same m.
     */
    public IRubyObject block_0$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject m) {
        Ruby runtime = context.getRuntime();
        IRubyObject $nil = context.getRuntime().getNil();
        DynamicScope $dynamic_scope = context.getCurrentScope();
        IRubyObject[] $dynamic_values = $dynamic_scope.getValues();

        while(true) {
            try {
                setPosition(context, 95);
                // Calls require m on behalf of the block's self.
                return getCallSite(73).call(context, self, self, m);
            } catch(JumpException.RedoJump rj) {
                continue;
            }
        }


    }

    /**
     * Creates the block body on first use with the single parameter m; later calls return the
     * cached instance.
     */
    private BlockBody getRequireModelClassesBlockBody(ThreadContext context) {
        BlockBody body = requireModelClassesBody;
        if(body != null) {
            return body;
        }

        body = RuntimeHelpers.createCompiledBlockBody(context, this, "block_0$RUBY$__block__", 1, RuntimeHelpers.constructStringArray("m"), false, BlockBody.ARRAY, true);
        requireModelClassesBody = body;
        return body;
    }

    public IRubyObject method__7$RUBY$require_model_dependant_classes(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__7$RUBY$require_model_dependant_classes(context, self, block);
    }

    /**
     * Runs without end through Kernel#loop and the time-check block; each pass lasts about a
     * second because the block sleeps 1.
     */
    @JRubyMethod(name = "run", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__8$RUBY$run(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject $nil = context.getRuntime().getNil();

        setPosition(context, 99);
// Run the log time check loop

        return getCallSite(74).callIter(context, self, self, RuntimeHelpers.createBlock(context, self, getRunBlockBody(context)));
    }

    public IRubyObject block_1$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject time) {
        Ruby runtime = context.getRuntime();
        IRubyObject $nil = context.getRuntime().getNil();
        DynamicScope $dynamic_scope = context.getCurrentScope();
        IRubyObject[] $dynamic_values = $dynamic_scope.getValues();

        while(true) {
            try {
                setPosition(context, 100);

                // time is overwritten here, so it acts as a local; loop yields nothing into it.
                time = getCallSite(75).call(context, self, getCallSite(76).call(context, self, getConstant(context, "Time", 31)));
                setPosition(context, 101);
                // Log a new interval once the popup interval has elapsed since the last log time
                if(getCallSite(77).call(context, self, getCallSite(78).call(context, self, time, RuntimeHelpers.getInstanceVariable(self, runtime, "@last_log_time")), getCallSite(79).call(context, self, getConstant(context, "Configuration", 32))).isTrue()) {
                    setPosition(context, 102);
                    getCallSite(80).call(context, self, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@last_log_time"), time);
                }

                setPosition(context, 104);

                // Sleeps one second; the sleep's return value ends this pass, and loop calls the
                // block again.
                return getCallSite(81).call(context, self, self, RubyFixnum.one(runtime));
            } catch(JumpException.RedoJump rj) {
                continue;
            }
        }


    }

    private BlockBody getRunBlockBody(ThreadContext context) {
        BlockBody body = runBlockBody;
        if(body != null) {
            return body;
        }

        // Arity -1 with the zero-args style: the block takes no yielded values and keeps time as
        // its own slot.
        body = RuntimeHelpers.createCompiledBlockBody(context, this, "block_1$RUBY$__block__", -1, RuntimeHelpers.constructStringArray("time"), false, BlockBody.ZERO_ARGS, true);
        runBlockBody = body;
        return body;
    }

    public IRubyObject method__8$RUBY$run(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__8$RUBY$run(context, self, block);
    }

    @JRubyMethod(name = "process_interval", frame = true, required = 2, optional = 0, rest = false)
    public IRubyObject method__9$RUBY$process_interval(ThreadContext context, IRubyObject self, IRubyObject start, IRubyObject stop, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject $nil = context.getRuntime().getNil();
        IRubyObject result = $nil;

        // Open a new log screen if none is showing, otherwise queue the interval
        setPosition(context, 109);
        // nil? is tested first, so visible? is only sent to a non-nil @log_screen.
        if(getCallSite(82).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@log_screen")).isTrue() ? true : RuntimeHelpers.negate(getCallSite(83).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@log_screen")), runtime).isTrue()) {
            setPosition(context, 110);
            RuntimeHelpers.setInstanceVariable(getCallSite(84).call(context, self, getConstant(context, "TimelogController", 33)), self, "@log_screen");
            setPosition(context, 111);
            result = getCallSite(85).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@log_screen"), start, stop);
        } else {

            setPosition(context, 113);
            result = getCallSite(86).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@log_screen"), start, stop);
        }

        return result;
    }

    public IRubyObject method__9$RUBY$process_interval(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 2, 2);
        return method__9$RUBY$process_interval(context, self, args[0], args[1], block);
    }

    /**
     * Hands the interval to process_interval, then moves last_log_time to stop. Because the next
     * interval then starts exactly where this one ended, intervals neither overlap nor leave gaps.
     */
    @JRubyMethod(name = "add_new_log_interval", frame = true, required = 2, optional = 0, rest = false)
    public IRubyObject method__10$RUBY$add_new_log_interval(ThreadContext context, IRubyObject self, IRubyObject start, IRubyObject stop, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject $nil = context.getRuntime().getNil();

        setPosition(context, 118);
        getCallSite(87).call(context, self, self, start, stop);
        setPosition(context, 119);
        // The writer call runs the custom last_log_time=, which also refreshes @next_log_time and
        // the tray text.
        return RuntimeHelpers.doAttrAsgn(self, self != self ? getCallSite(88) : getCallSite(89), stop, context, self);
    }

    public IRubyObject method__10$RUBY$add_new_log_interval(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 2, 2);
        return method__10$RUBY$add_new_log_interval(context, self, args[0], args[1], block);
    }

    /**
     * Stores the new time, then recomputes the next log time, which in turn updates the tray text;
     * one assignment refreshes all three values.
     */
    @JRubyMethod(name = "last_log_time=", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__11$RUBY$last_log_time_equal_(ThreadContext context, IRubyObject self, IRubyObject new_time, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject $nil = context.getRuntime().getNil();

        setPosition(context, 123);
        RuntimeHelpers.setInstanceVariable(new_time, self, "@last_log_time");
        setPosition(context, 124);
        // The result is whatever calculate_next_log_time returns, which is the tray assignment's
        // result.
        return getCallSite(90).call(context, self, self);
    }

    public IRubyObject method__11$RUBY$last_log_time_equal_(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__11$RUBY$last_log_time_equal_(context, self, args[0], block);
    }

    @JRubyMethod(name = "calculate_next_log_time", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__12$RUBY$calculate_next_log_time(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject $nil = context.getRuntime().getNil();

        setPosition(context, 128);
        RuntimeHelpers.setInstanceVariable(getCallSite(91).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@last_log_time"), getCallSite(92).call(context, self, getConstant(context, "Configuration", 34))), self, "@next_log_time");
        setPosition(context, 129);
        return getCallSite(93).call(context, self, self);
    }

    public IRubyObject method__12$RUBY$calculate_next_log_time(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__12$RUBY$calculate_next_log_time(context, self, block);
    }

    @JRubyMethod(name = "set_system_tray_log_time_text", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__13$RUBY$set_system_tray_log_time_text(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject $nil = context.getRuntime().getNil();

        setPosition(context, 133);
        // Pushes @next_log_time into SystemTrayController.instance.next_prompt_time.
        IRubyObject trayController = getCallSite(94).call(context, self, getConstant(context, "SystemTrayController", 35));
        return RuntimeHelpers.doAttrAsgn(trayController, trayController != self ? getCallSite(95) : getCallSite(96), RuntimeHelpers.getInstanceVariable(self, runtime, "@next_log_time"), context, self);
    }

    public IRubyObject method__13$RUBY$set_system_tray_log_time_text(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__13$RUBY$set_system_tray_log_time_text(context, self, block);
    }

    public IRubyObject class_4$RUBY$Main(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return class_4$RUBY$Main(context, self, block);
    }

    /**
     * Handles a fatal error once per process. It logs the class, text, message and stack trace at
     * fatal level, shows a modal error dialog, then calls Main.exit(true) for status 1. A later
     * call, once the shutting-down flag is set, returns nil at once.
     */
    @JRubyMethod(name = "show_error_dialog_and_exit", frame = true, required = 1, optional = 1, rest = false)
    public IRubyObject method__14$RUBY$show_error_dialog_and_exit(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject $nil = context.getRuntime().getNil();

        IRubyObject exception = $nil;
        IRubyObject thread = $nil;
        IRubyObject bug_reporting = $nil;
        IRubyObject stack_trace = $nil;
        IRubyObject output_stream = $nil;
        IRubyObject title = $nil;
        IRubyObject message = $nil;
        // Fewer than one or more than two arguments raise ArgumentError; otherwise the check is
        // skipped.
        if(args.length < 1 || args.length > 2) {
            Arity.checkArgumentCount(runtime, args, 1, 2);
        }

        exception = args[0];
        if(args.length > 1) {
            thread = args[1];
        } else {
            thread = $nil;
            context.pollThreadEvents();
        }

        setPosition(context, 139);
        // Bug-reporting text, appended to the default dialog message further down.
        bug_reporting = runtime.newStringShared(getByteList(20));
        setPosition(context, 140);
        // Only report the first fatal error
        if(RuntimeHelpers.getInstanceVariable(self, runtime, "@shutting_down").isTrue()) {
            context.pollThreadEvents();
            return $nil;
        }

        setPosition(context, 141);
        // The flag lives on the top-level object, which is self for both the error-handler block
        // and the rescue body, so one flag covers both paths.
        RubyBoolean shuttingDown = runtime.getTrue();
        context.pollThreadEvents();
        RuntimeHelpers.setInstanceVariable(shuttingDown, self, "@shutting_down");
        setPosition(context, 142);
        getCallSite(97).call(context, self, getConstant(context, "LOGGER", 36), runtime.newStringShared(getByteList(21)));
        setPosition(context, 143);
        // Logs "<exception class> - <exception as string>".
        getCallSite(98).call(context, self, getConstant(context, "LOGGER", 37), runtime.newString().append(getCallSite(99).call(context, self, exception).asString()).append(runtime.newStringShared(getByteList(22))).append(exception.asString()));
        setPosition(context, 144);
        getCallSite(100).call(context, self, getConstant(context, "LOGGER", 38), getCallSite(101).call(context, self, exception));
        setPosition(context, 145);
        stack_trace = runtime.newStringShared(getByteList(23));
        setPosition(context, 146);
        // Ruby exceptions carry a backtrace array, joined here with newlines; any other object
        // goes through Java printStackTrace in the else branch.
        if(getCallSite(102).call(context, self, exception, getConstant(context, "Exception", 39)).isTrue()) {
            setPosition(context, 147);
            stack_trace = getCallSite(103).call(context, self, getCallSite(104).call(context, self, exception), runtime.newStringShared(getByteList(24)));
        } else {

            // Java exception: capture its stack trace through a PrintStream
            setPosition(context, 150);
            // Creates a java.io.ByteArrayOutputStream as the buffer for the trace.
            output_stream = getCallSite(105).call(context, self, getCallSite(106).call(context, self, getCallSite(107).call(context, self, getCallSite(108).call(context, self, self))));
            setPosition(context, 151);
            // Prints the Java stack trace into a java.io.PrintStream wrapped around that buffer.
            getCallSite(109).call(context, self, exception, getCallSite(110).call(context, self, getCallSite(111).call(context, self, getCallSite(112).call(context, self, getCallSite(113).call(context, self, self))), output_stream));
            setPosition(context, 152);
            // Reads the collected trace back as a string through the stream's toString.
            stack_trace = getCallSite(114).call(context, self, output_stream);
        }

        setPosition(context, 154);
        // Logs whichever trace was built.
        getCallSite(115).call(context, self, getConstant(context, "LOGGER", 40), stack_trace);
        setPosition(context, 155);

        title = runtime.newStringShared(getByteList(25));
        setPosition(context, 156);
        message = runtime.newStringShared(getByteList(26));
        setPosition(context, 157);
        // Appends a blank line and the bug-reporting text to the default message.
        getCallSite(116).call(context, self, message, runtime.newString().append(runtime.newStringShared(getByteList(27))).append(bug_reporting.asString()));
        setPosition(context, 158);

        if(databaseInUsePattern == null) {
            // The regexp is built on the first error and then reused.
            databaseInUsePattern = RubyRegexp.newRegexp(runtime, "Database may be already in use", ReOptions.RE_OPTION_IGNORECASE);
        }

        // If the exception message contains "Database may be already in use" in any letter case,
        // the dialog gets the other title and message and the splash screen is closed. Replacing
        // the message also drops the bug-reporting text appended above.
        if(RuntimeHelpers.match3(databaseInUsePattern, getCallSite(117).call(context, self, exception), context).isTrue()) {
            setPosition(context, 159);
            title = runtime.newStringShared(getByteList(28));
            setPosition(context, 160);
            message = runtime.newStringShared(getByteList(29));
            setPosition(context, 161);
            getCallSite(118).call(context, self, getCallSite(119).call(context, self, getConstant(context, "SplashScreenController", 41)));
        }

        setPosition(context, 164);
        IRubyObject optionPane = getCallSite(121).call(context, self, getCallSite(122).call(context, self, getCallSite(123).call(context, self, self)));
        context.pollThreadEvents();
        // Shows JOptionPane.show_message_dialog(nil, message, title, DEFAULT_OPTION) and blocks
        // until the user dismisses it. DEFAULT_OPTION is read as a constant when JOptionPane
        // resolves to a module, and otherwise by calling DEFAULT_OPTION on it.
        getCallSite(120).call(context, self, optionPane, RuntimeHelpers.constructObjectArray( $nil, message, title, RuntimeHelpers.checkIsModule(getCallSite(124).call(context, self, getCallSite(125).call(context, self, getCallSite(126).call(context, self, self)))) instanceof RubyModule ? ((RubyModule)getCallSite(127).call(context, self, getCallSite(128).call(context, self, getCallSite(129).call(context, self, self)))).fastGetConstantFrom("DEFAULT_OPTION") : getCallSite(130).call(context, self, getCallSite(131).call(context, self, getCallSite(132).call(context, self, getCallSite(133).call(context, self, self)))) ));
        setPosition(context, 165);
        context.pollThreadEvents();
        // Exits through Main.exit(true), giving status 1 once the dialog is closed.
        return getCallSite(134).call(context, self, getConstant(context, "Main", 42), runtime.getTrue());
    }

    /**
     * Fatal-error block: unpacks the yielded values into exception and thread, with nil for any
     * that are missing, and forwards both to show_error_dialog_and_exit.
     */
    public IRubyObject block_2$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject args) {
        Ruby runtime = context.getRuntime();
        IRubyObject $nil = context.getRuntime().getNil();
        DynamicScope $dynamic_scope = context.getCurrentScope();
        IRubyObject[] $dynamic_values = $dynamic_scope.getValues();
        IRubyObject exception = $nil;
        IRubyObject thread = $nil;

        // One yielded array is spread across the two parameters, and separate values are packed
        // first, so both shapes end up in exception and thread.
        RubyArray array = RuntimeHelpers.ensureMultipleAssignableRubyArray(args, runtime, true);
        exception = RuntimeHelpers.arrayEntryOrNil(array, $nil, 0);
        thread = RuntimeHelpers.arrayEntryOrNil(array, $nil, 1);



        while(true) {
            try {
                setPosition(context, 177);

                return getCallSite(151).call(context, self, self, exception, thread);
            } catch(JumpException.RedoJump rj) {
                continue;
            }
        }
    }

    /**
     * Built once with two parameters and multiple assignment, then cached in fatalErrorBlockBody.
     */
    private BlockBody getFatalErrorBlockBody(ThreadContext context) {
        BlockBody body = fatalErrorBlockBody;
        if(body != null) {
            return body;
        }

        body = RuntimeHelpers.createCompiledBlockBody(context, this, "block_2$RUBY$__block__", 2, RuntimeHelpers.constructStringArray("exception", "thread"), true, BlockBody.MULTIPLE_ASSIGNMENT, true);
        fatalErrorBlockBody = body;
        return body;
    }

    /**
     * Runs Main.instance.run under a rescue of StandardError. Main.instance runs initialize first,
     * so startup failures are caught here as well as failures in the loop. $! is saved on entry
     * and restored on every way out, so the handled error does not stay visible afterwards.
     */
    public IRubyObject rescue_1$RUBY$__rescue___15(final ThreadContext context, final IRubyObject self, final Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject $nil = context.getRuntime().getNil();
        DynamicScope $dynamic_scope = context.getCurrentScope();
        IRubyObject[] $dynamic_values = $dynamic_scope.getValues();
        final IRubyObject errorInfo = RuntimeHelpers.getErrorInfo(runtime);

        IRubyObject result;
        while(true) {

            try {
                setPosition(context, 180);


                result = getCallSite(152).call(context, self, getCallSite(153).call(context, self, getConstant(context, "Main", 48)));
            } catch(JumpException.FlowControlException e) {
                RuntimeHelpers.setErrorInfo(runtime, errorInfo);
                throw e;
            } catch(Exception ex) {
                // Rescue StandardError and show the error dialog
                if(RuntimeHelpers.isJavaExceptionHandled(ex, RuntimeHelpers.constructObjectArray(runtime.getClass("StandardError")), runtime, context, self).isTrue()) {
                    RuntimeHelpers.storeExceptionInErrorInfo(ex, context);

                    try {
                        // Rescue body: binds $! to e and shows the error dialog; $! is cleared
                        // once the body finishes.
                        result = rescue_line_181_16(context, self, block);
                        RuntimeHelpers.clearErrorInfo(context);
                    } catch(JumpException.RetryJump rj) {
                        // A retry in the rescue body restarts the loop and runs Main.instance.run
                        // again.
                        continue;
                    } catch(JumpException.FlowControlException e) {
                        RuntimeHelpers.setErrorInfo(runtime, errorInfo);
                        throw e;
                    }
                    break;
                }
                throw ex;
            }
            break;
        }
        RuntimeHelpers.setErrorInfo(runtime, errorInfo);
        return result;
    }

    /**
     * Stores the caught exception ($!) in slot zero, the local e, then passes it to
     * show_error_dialog_and_exit without a thread.
     */
    public IRubyObject rescue_line_181_16(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject $nil = context.getRuntime().getNil();
        DynamicScope $dynamic_scope = context.getCurrentScope();
        IRubyObject[] $dynamic_values = $dynamic_scope.getValues();
        $dynamic_scope.setValueZeroDepthZero(RuntimeHelpers.getGlobalVariable(runtime, "$!"));
        setPosition(context, 182);
        return getCallSite(154).call(context, self, self, $dynamic_scope.getValueZeroDepthZeroOrNil($nil));
    }

    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return __file__(context, self, block);
    }

    /**
     * Entry point used by main: preLoad sets up the top-level scope with its single local e, and
     * postLoad tears it down even when the body raises.
     */
    public IRubyObject load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {

        try {
            RuntimeHelpers.preLoad(context, RuntimeHelpers.constructStringArray("e"));
            return __file__(context, self, args, block);
        } finally {
            RuntimeHelpers.postLoad(context);
        }

    }

    /**
     * Standalone launcher: builds a Ruby runtime with the command-line arguments as ARGV and runs
     * the script body as the top-level object.
     */
    public static void main(String[] args) {
        main script = new main();
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        Ruby ruby = Ruby.newInstance(config);
        script.load(ruby.getCurrentContext(), ruby.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }

    /**
     * Records src/main.rb and the given source position as the current location, so errors and
     * backtraces point at the matching statement.
     */
    private static void setPosition(ThreadContext context, int i) {
        context.setFileAndLine("src/main.rb", i);
    }

    /**
     * Returns the table entry at i; every index used, from 0 to 30, is filled by the static
     * initializers.
     */
    private static final ByteList getByteList(int i) {
        return byteLists[i];
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception escape without being declared; the
        // RuntimeException return type only lets callers write throw rethrow$(e).
        throw (T) thrown;
    }
}
