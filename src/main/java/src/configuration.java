/*
 * Defines two Ruby classes when loaded into a JRuby runtime: ConfigurationException, and a
 * Configuration class whose class-level methods read, default, save and expose application
 * settings. Loading runs __file__. It requires yaml and logger, creates the exception class, then
 * runs the Configuration body, which sets the DEFAULT_* constants and binds each class method to a
 * Java method below. Configuration.load must run before the readers return anything useful. It
 * fills the shared class variables from a YAML file, writes missing defaults back through
 * update_and_save, and picks a logger based on where the program runs. Ruby calls reach the Java
 * code through indexed call sites, byte-list strings and constant caches held by this one script
 * instance.
 */
package src;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyBoolean;
import org.jruby.RubyClass;
import org.jruby.RubyFixnum;
import org.jruby.RubyHash;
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

/**
 * Script object that holds the call-site, symbol, fixnum and constant caches shared by every
 * method below; each defs call passes this instance, so one object serves all the Ruby methods it
 * defines.
 */
public class configuration extends AbstractScript {
    private final Class thisClass;
    /**
     * Block bodies for the two File.open blocks. They start null, and getClosure0 and getClosure1
     * build each one on first use and reuse it afterwards.
     */
    private BlockBody closure0;
    private BlockBody closure1;
    /**
     * Case-insensitive regexps used by the platform checks. Each starts null and is built on the
     * first call of its method, then reused for the life of this script instance.
     */
    private RubyRegexp linuxPattern;
    private RubyRegexp darwinPattern;
    private RubyRegexp winPattern;
    private RubyRegexp mswinPattern;
    /**
     * Ruby string contents addressed by index through getByteList; the static block fills all 36
     * slots, so a new literal needs an unused index here and a matching getByteList call.
     */
    private static final ByteList[] byteLists = new ByteList[36];
    
    static {
        // Assignment order does not matter, since each use passes its own index. Slots 5 and 7
        // name the configuration file in the working directory and under the data directory. Slots
        // 18 to 21 are the four setting keys, used both to read @@config_data and to write the
        // YAML back.
        byteLists[4] = ByteList.create("java.version");
        byteLists[17] = ByteList.create("Error creating new configuration file");
        byteLists[32] = ByteList.create("Problem saving configuration file");
        byteLists[20] = ByteList.create("show_help_file_when_opening");
        byteLists[22] = ByteList.create("We are in ");
        byteLists[33] = ByteList.create("Problem saving configuration file at ");
        byteLists[11] = ByteList.create("w+");
        byteLists[29] = ByteList.create(" ");
        byteLists[7] = ByteList.create("/configuration.yaml");
        byteLists[28] = ByteList.create("JotBot ");
        byteLists[19] = ByteList.create("always_on_top");
        byteLists[18] = ByteList.create("popup_interval");
        byteLists[3] = ByteList.create("license.key");
        byteLists[8] = ByteList.create("Loading from configuration.yaml at ");
        byteLists[2] = ByteList.create("~/.jotbot");
        byteLists[5] = ByteList.create("configuration.yaml");
        byteLists[34] = ByteList.create("/");
        byteLists[10] = ByteList.create("Creating new configuration file at ");
        byteLists[31] = ByteList.create("w");
        byteLists[6] = ByteList.create("Loading from configuration.yaml in current working directory");
        byteLists[21] = ByteList.create("database_location");
        byteLists[23] = ByteList.create("revision.txt");
        byteLists[24] = ByteList.create("Could not read revision file: ");
        byteLists[12] = ByteList.create("      popup_interval: ");
        byteLists[27] = ByteList.create("/jotbot.log");
        byteLists[35] = ByteList.create("host_os");
        byteLists[13] = ByteList.create("\n      always_on_top: ");
        byteLists[16] = ByteList.create("Error loading configuration file");
        byteLists[14] = ByteList.create("\n      show_help_file_when_opening: ");
        byteLists[26] = ByteList.create("Creating new logger at ");
        byteLists[1] = ByteList.create("logger");
        byteLists[25] = ByteList.create("Unavailable");
        byteLists[15] = ByteList.create("\n");
        byteLists[30] = ByteList.create(" starting up at ");
        byteLists[0] = ByteList.create("yaml");
        byteLists[9] = ByteList.create("Creating new directory at: ");
    }
    
    /**
     * Prepares the per-instance lookup tables. It builds 110 call sites, each bound to the Ruby
     * method name at its index: the innermost setCallSite fills index 109 with "*" and the
     * outermost fills index 0 with "require". It also reserves 11 symbol, 3 fixnum and 88 constant
     * cache slots. Every index passed to getCallSite, getSymbol, getFixnum and getConstant below
     * must stay within these sizes.
     */
    public configuration() {
        try {
            this.thisClass = Class.forName("src.configuration");
            this.filename = "src/configuration.rb";
            this.callSites = setFunctionalCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setCallSite(setCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setFunctionalCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setFunctionalCallSite(setCallSite(setFunctionalCallSite(setCallSite(setFunctionalCallSite(setCallSite(setFunctionalCallSite(setVariableCallSite(setCallSite(setCallSite(new CallSite[110],
                    109, "*"), 108, "to_i"), 107, "private"), 106, "CONFIG"), 105, "[]"), 104, "CONFIG"), 103, "[]"),
                    102, "CONFIG"), 101, "[]"), 100, "CONFIG"), 99, "[]"), 98, "database_location"), 97, "+"), 96, "+"),
                    95, "raise"), 94, "error"), 93, "error"), 92, "<<"), 91, "open"), 90, "instance"), 89,
                    "calculate_next_log_time"), 88, "to_yaml"), 87, "[]"), 86, "keys"), 85, "include?"), 84, "[]"), 83,
                    "keys"), 82, "include?"), 81, "[]"), 80, "popup_interval="), 79, "popup_interval="), 78, "keys"),
                    77, "include?"), 76, "[]"), 75, "keys"), 74, "include?"), 73, "update_and_save"), 72, "empty?"), 71,
                    "now"), 70, "info"), 69, "database_location"), 68, "new"), 67, "database_location"), 66, "info"),
                    65, "==="), 64, "Resolver"), 63, "IN_JAR_FILE"), 62, "Resolver"), 61, "Resolver"), 60, "new"), 59,
                    "==="), 58, "Resolver"), 57, "IN_FILE_SYSTEM"), 56, "Resolver"), 55, "Resolver"), 54, "Resolver"),
                    53, "run_location"), 52, "warn"), 51, "read"), 50, "pwd"), 49, "warn"), 48, "[]"), 47,
                    "expand_path"), 46, "[]"), 45, "[]="), 44, "[]="), 43, "[]"), 42, "nil?"), 41, "[]"), 40, "[]="),
                    39, "[]="), 38, "[]"), 37, "nil?"), 36, "[]"), 35, "[]="), 34, "[]="), 33, "[]"), 32, "nil?"), 31,
                    "popup_interval="), 30, "popup_interval="), 29, "error"), 28, "error"), 27,
                    "create_new_configuration_file"), 26, "load_from_existing_config_file"), 25, "new"), 24, "<<"), 23,
                    "open"), 22, "info"), 21, "mkdir"), 20, "info"), 19, "directory?"), 18, "raise"), 17, "expand_path"),
                    16, "expand_path"), 15, "new"), 14, "load"), 13, "info"), 12, "exist?"), 11, "expand_path"), 10,
                    "new"), 9, "load"), 8, "info"), 7, "exist?"), 6, "java"), 5, "lang"), 4, "System"), 3,
                    "get_property"), 2, "expand_path"), 1, "require"), 0, "require");
            this.initSymbols(11);
            this.initFixnums(3);
            this.initConstants(88);
        } catch (Throwable t) {
            // Any failure during setup, including a checked exception, is rethrown unchanged
            // through rethrow.
            throw rethrow(t);
        }
    }
    
    /**
     * Top-level body run on load. It requires yaml, then logger, then defines
     * ConfigurationException and then Configuration, and returns the result of the Configuration
     * body. Each setPosition before a step records the Ruby source position, so errors raised by
     * that step report the right place.
     */
    @JRubyMethod(name = {"__file__"}, frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(final ThreadContext context, final IRubyObject self, final Block aBlock) {
        final Ruby runtime = context.getRuntime();
        runtime.getNil();
        this.setPosition(context, 0);
        this.getCallSite(0).call(context, self, self, runtime.newStringShared(this.getByteList(0)));
        this.setPosition(context, 1);
        this.getCallSite(1).call(context, self, self, runtime.newStringShared(this.getByteList(1)));
        this.setPosition(context, 3);
        // ConfigurationException is created before Configuration; the Configuration methods that
        // raise it look up the constant only when they run.
        this.class_0$RUBY$ConfigurationException(context, self, Block.NULL_BLOCK);
        this.setPosition(context, 5);
        return this.class_1$RUBY$Configuration(context, self, Block.NULL_BLOCK);
    }
    
    /**
     * Opens or reopens ConfigurationException under the current namespace with Exception as its
     * superclass. The body is empty, so after the class frame is pushed, its scope is filled with
     * nil, the frame is popped in finally, and nil is returned.
     */
    public IRubyObject class_0$RUBY$ConfigurationException(final ThreadContext context, IRubyObject self, final Block aBlock) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        final DynamicScope topDynamicScope = context.getCurrentScope();
        topDynamicScope.getValues();
        // Resolves the Exception constant through constant cache slot 0 before the class is
        // defined.
        final RubyClass superClass = RuntimeHelpers.prepareSuperClass(runtime, this.getConstant(context, "Exception", 0));
        final RubyModule parentModule = RuntimeHelpers.prepareClassNamespace(context, nil);
        // defineOrGetClassUnder returns an existing class of that name if there is one, so loading
        // this script again reuses the class instead of defining a second one.
        context.preCompiledClass(parentModule.defineOrGetClassUnder("ConfigurationException", superClass), new String[0]);
        final DynamicScope currentScope = context.getCurrentScope();
        Arrays.fill(currentScope.getValues(), nil);
        try {
            context.pollThreadEvents();
        } finally {
            // The finally pops the class frame pushed by preCompiledClass even if a pending thread
            // event raises during the poll.
            context.postCompiledClass();
        }
        return nil;
    }
    
    /**
     * Array-argument entry for the class body. It rejects any argument before delegating, and the
     * same pattern backs every zero-argument method below.
     */
    public IRubyObject class_0$RUBY$ConfigurationException(final ThreadContext context, final IRubyObject inSelf, final IRubyObject[] args, final Block inBlock) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.class_0$RUBY$ConfigurationException(context, inSelf, inBlock);
    }
    
    /**
     * Runs the Configuration class body. It opens or reopens Configuration with a null (default)
     * superclass, sets five DEFAULT_* constants, then registers class methods with
     * RuntimeHelpers.defs. Each registration names the Java method that implements it, its
     * local-variable names and its required and optional argument counts. The finally pops the
     * class frame even if a definition fails.
     */
    public IRubyObject class_1$RUBY$Configuration(final ThreadContext context, IRubyObject self, final Block aBlock) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        final DynamicScope topDynamicScope = context.getCurrentScope();
        topDynamicScope.getValues();
        final RubyModule parentModule = RuntimeHelpers.prepareClassNamespace(context, nil);
        final RubyClass clazz;
        context.preCompiledClass(clazz = parentModule.defineOrGetClassUnder("Configuration", null), new String[0]);
        final DynamicScope currentScope = context.getCurrentScope();
        Arrays.fill(currentScope.getValues(), nil);
        try {
            this.setPosition(context, 6);
            // File.expand_path resolves the home-relative path once, at load, into an absolute
            // directory. Later methods append "/configuration.yaml" to this value.
            context.setConstantInCurrent("DEFAULT_DATA_LOCATION", this.getCallSite(2).call(context, clazz, this.getConstant(context, "File", 1), runtime.newStringShared(this.getByteList(2))));
            this.setPosition(context, 7);
            // Fixnum cache slot 0 holds 15; when this default is used, popup_interval= turns it
            // into 15 * 60 = 900 seconds.
            context.setConstantInCurrent("DEFAULT_POPUP_INTERVAL", this.getFixnum(runtime, 0, 15));
            this.setPosition(context, 8);
            // pollThreadEvents lets pending events from other Ruby threads act at this point,
            // before the constant is set.
            final RubyBoolean alwaysOnTopDefault = runtime.getTrue();
            context.pollThreadEvents();
            context.setConstantInCurrent("DEFAULT_ALWAYS_ON_TOP", alwaysOnTopDefault);
            this.setPosition(context, 9);
            final RubyBoolean showHelpDefault = runtime.getFalse();
            context.pollThreadEvents();
            context.setConstantInCurrent("DEFAULT_SHOW_HELP_WHEN_OPENING", showHelpDefault);
            this.setPosition(context, 10);
            // Only a file name; license_key_file joins it to database_location with a "/"
            // separator.
            context.setConstantInCurrent("DEFAULT_LICENSE_KEY_FILE", runtime.newStringShared(this.getByteList(3)));
            this.setPosition(context, 13);
            RuntimeHelpers.defs(context, clazz, clazz, this, "java_version", "method__2$RUBY$java_version", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            this.setPosition(context, 17);
            // The local-name arrays list the Ruby locals each method keeps in its DynamicScope;
            // load_from_existing_config_file keeps its rescued exception as e in slot 0.
            RuntimeHelpers.defs(context, clazz, clazz, this, "load_from_existing_config_file", "method__3$RUBY$load_from_existing_config_file", RuntimeHelpers.constructStringArray("e"), 0, 0, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
            this.setPosition(context, 38);
            RuntimeHelpers.defs(context, clazz, clazz, this, "create_new_configuration_file", "method__6$RUBY$create_new_configuration_file", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
            this.setPosition(context, 54);
            // load keeps config_file_values_to_add in slot 0, rev_info in slot 1 and e in slot 2.
            // The Java code reads these by slot number, so reordering the names here would shift
            // every one of those reads.
            RuntimeHelpers.defs(context, clazz, clazz, this, "load", "method__7$RUBY$load", RuntimeHelpers.constructStringArray("config_file_values_to_add", "rev_info", "e"), 0, 0, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
            this.setPosition(context, 113);
            // update_and_save takes exactly one argument. Its scope slot 0 (configuration_values)
            // receives that argument, slot 1 (configuration) later holds the YAML text, and slot 2
            // (e) holds a rescued save error.
            RuntimeHelpers.defs(context, clazz, clazz, this, "update_and_save", "method__13$RUBY$update_and_save", RuntimeHelpers.constructStringArray("configuration_values", "configuration", "e"), 1, 1, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
            this.setPosition(context, 136);
            RuntimeHelpers.defs(context, clazz, clazz, this, "logger", "method__16$RUBY$logger", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            this.setPosition(context, 140);
            RuntimeHelpers.defs(context, clazz, clazz, this, "database_location", "method__17$RUBY$database_location", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            this.setPosition(context, 144);
            RuntimeHelpers.defs(context, clazz, clazz, this, "popup_interval", "method__18$RUBY$popup_interval", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            this.setPosition(context, 148);
            RuntimeHelpers.defs(context, clazz, clazz, this, "popup_interval_in_seconds", "method__19$RUBY$popup_interval_in_seconds", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            this.setPosition(context, 152);
            RuntimeHelpers.defs(context, clazz, clazz, this, "always_on_top", "method__20$RUBY$always_on_top", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            this.setPosition(context, 156);
            RuntimeHelpers.defs(context, clazz, clazz, this, "show_help_file_when_opening?", "method__21$RUBY$show_help_file_when_opening_p_", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            this.setPosition(context, 160);
            RuntimeHelpers.defs(context, clazz, clazz, this, "check_for_updates?", "method__22$RUBY$check_for_updates_p_", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            this.setPosition(context, 164);
            RuntimeHelpers.defs(context, clazz, clazz, this, "license_key_file", "method__23$RUBY$license_key_file", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            this.setPosition(context, 168);
            RuntimeHelpers.defs(context, clazz, clazz, this, "license_version", "method__24$RUBY$license_version", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            this.setPosition(context, 172);
            // license_version= takes exactly one argument, named version.
            RuntimeHelpers.defs(context, clazz, clazz, this, "license_version=", "method__25$RUBY$license_version_equal_", RuntimeHelpers.constructStringArray("version"), 1, 1, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            this.setPosition(context, 176);
            RuntimeHelpers.defs(context, clazz, clazz, this, "on_linux?", "method__26$RUBY$on_linux_p_", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            this.setPosition(context, 180);
            RuntimeHelpers.defs(context, clazz, clazz, this, "on_osx?", "method__27$RUBY$on_osx_p_", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            this.setPosition(context, 184);
            RuntimeHelpers.defs(context, clazz, clazz, this, "on_windows?", "method__28$RUBY$on_windows_p_", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            this.setPosition(context, 188);
            this.getCallSite(107).call(context, clazz, clazz);
            this.setPosition(context, 189);
            // popup_interval= is defined last, so its defs result becomes the value of the class
            // body and therefore of __file__.
            return RuntimeHelpers.defs(context, clazz, clazz, this, "popup_interval=", "method__29$RUBY$popup_interval_equal_", RuntimeHelpers.constructStringArray("interval"), 1, 1, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
        } finally {
            context.postCompiledClass();
        }
    }
    
    /**
     * Evaluates java.lang.System.get_property("java.version"). Call sites 6, 5 and 4 walk java,
     * lang and System starting from self, and site 3 calls get_property on the result with the
     * property-name string.
     */
    @JRubyMethod(name = {"java_version"}, frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__2$RUBY$java_version(final ThreadContext context, final IRubyObject self, final Block aBlock) {
        final Ruby runtime = context.getRuntime();
        runtime.getNil();
        this.setPosition(context, 14);
        return this.getCallSite(3).call(context, self, this.getCallSite(4).call(context, self, this.getCallSite(5).call(context, self, this.getCallSite(6).call(context, self, self))), runtime.newStringShared(this.getByteList(4)));
    }
    
    /**
     * Same zero-argument entry pattern; the arity check raises before delegation if any argument
     * is passed.
     */
    public IRubyObject method__2$RUBY$java_version(final ThreadContext context, final IRubyObject inSelf, final IRubyObject[] args, final Block inBlock) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.method__2$RUBY$java_version(context, inSelf, inBlock);
    }
    
    /**
     * Resets its single local to nil, then runs the begin/rescue body in
     * rescue_1$RUBY$__rescue___4. It returns true when a configuration file was found and parsed,
     * false when neither candidate exists, and raises ConfigurationException on any error.
     */
    @JRubyMethod(name = {"load_from_existing_config_file"}, frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__3$RUBY$load_from_existing_config_file(final ThreadContext context, IRubyObject self, final Block aBlock) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        final DynamicScope topDynamicScope = context.getCurrentScope();
        Arrays.fill(topDynamicScope.getValues(), nil);
        this.setPosition(context, 18);
        return this.rescue_1$RUBY$__rescue___4(context, self, aBlock);
    }
    
    /**
     * Implements begin ... rescue Exception => e around the file search. The loop exists only for
     * Ruby retry: a RetryJump from the handler restarts the body. The saved error info ($!) is
     * restored on every exit, whether the body returns, the handler returns, or a flow-control
     * jump passes through.
     */
    public IRubyObject rescue_1$RUBY$__rescue___4(final ThreadContext context, IRubyObject self, final Block aBlock) {
        final Ruby runtime = context.getRuntime();
        runtime.getNil();
        final DynamicScope topDynamicScope = context.getCurrentScope();
        topDynamicScope.getValues();
        final IRubyObject errorInfo = RuntimeHelpers.getErrorInfo(runtime);
        while (true) {
            IRubyObject returnValue;
            try {
                this.setPosition(context, 19);
                // First choice: configuration.yaml relative to the current working directory,
                // tested with File.exist?.
                if (this.getCallSite(7).call(context, self, this.getConstant(context, "File", 2), runtime.newStringShared(this.getByteList(5))).isTrue()) {
                    this.setPosition(context, 20);
                    // Logs at info through @@logger, which must already be set; load assigns it
                    // before calling this method.
                    this.getCallSite(8).call(context, self, RuntimeHelpers.fastFetchClassVariable(context, runtime, self, "@@logger"), runtime.newStringShared(this.getByteList(6)));
                    this.setPosition(context, 22);
                    // The location is stored as an absolute path before the file is opened, so
                    // update_and_save later writes to this same file even if the working directory
                    // changes.
                    RuntimeHelpers.fastSetClassVariable(context, runtime, self, "@@configuration_file_location", this.getCallSite(11).call(context, self, this.getConstant(context, "File", 5), runtime.newStringShared(this.getByteList(5))));
                    this.setPosition(context, 21);
                    // File.new opens the file and YAML.load parses it into @@config_data. The
                    // finally closes the handle whether or not parsing succeeds.
                    final IRubyObject configFile = this.getCallSite(10).call(context, self, this.getConstant(context, "File", 4), runtime.newStringShared(this.getByteList(5)));
                    try {
                        RuntimeHelpers.fastSetClassVariable(context, runtime, self, "@@config_data", this.getCallSite(9).call(context, self, this.getConstant(context, "YAML", 3), configFile));
                    } finally {
                        configFile.callMethod(context, "close");
                    }
                    this.setPosition(context, 23);
                    returnValue = runtime.getTrue();
                    context.pollThreadEvents();
                } else {
                    final CallSite existSite = this.getCallSite(12);
                    final IRubyObject fileConstant = this.getConstant(context, "File", 6);
                    final RubyString path = runtime.newString();
                    this.setPosition(context, 24);
                    // Second choice: DEFAULT_DATA_LOCATION followed by "/configuration.yaml",
                    // rebuilt with append each time the path is needed.
                    if (existSite.call(context, self, fileConstant, path.append(this.getConstant(context, "DEFAULT_DATA_LOCATION", 7).asString()).append(runtime.newStringShared(this.getByteList(7)))).isTrue()) {
                        this.setPosition(context, 25);
                        this.getCallSite(13).call(context, self, RuntimeHelpers.fastFetchClassVariable(context, runtime, self, "@@logger"), runtime.newString().append(runtime.newStringShared(this.getByteList(8))).append(this.getConstant(context, "DEFAULT_DATA_LOCATION", 8).asString()));
                        this.setPosition(context, 27);
                        RuntimeHelpers.fastSetClassVariable(context, runtime, self, "@@configuration_file_location", this.getCallSite(17).call(context, self, this.getConstant(context, "File", 13), runtime.newString().append(this.getConstant(context, "DEFAULT_DATA_LOCATION", 14).asString()).append(runtime.newStringShared(this.getByteList(7)))));
                        this.setPosition(context, 26);
                        // Here File.new receives File.expand_path of the same path, which is
                        // computed again from the constant.
                        final IRubyObject configFile = this.getCallSite(15).call(context, self, this.getConstant(context, "File", 10), this.getCallSite(16).call(context, self, this.getConstant(context, "File", 11), runtime.newString().append(this.getConstant(context, "DEFAULT_DATA_LOCATION", 12).asString()).append(runtime.newStringShared(this.getByteList(7)))));
                        try {
                            RuntimeHelpers.fastSetClassVariable(context, runtime, self, "@@config_data", this.getCallSite(14).call(context, self, this.getConstant(context, "YAML", 9), configFile));
                        } finally {
                            configFile.callMethod(context, "close");
                        }
                        this.setPosition(context, 28);
                        returnValue = runtime.getTrue();
                        context.pollThreadEvents();
                    } else {
                        // Neither file exists. The location holds only the data directory and
                        // false is returned, so load then calls create_new_configuration_file,
                        // which overwrites the location with the full file path.
                        this.setPosition(context, 30);
                        RuntimeHelpers.fastSetClassVariable(context, runtime, self, "@@configuration_file_location", this.getConstant(context, "DEFAULT_DATA_LOCATION", 15));
                        this.setPosition(context, 31);
                        returnValue = runtime.getFalse();
                        context.pollThreadEvents();
                    }
                }
            }
            catch (JumpException.FlowControlException flowControl) {
                RuntimeHelpers.setErrorInfo(runtime, errorInfo);
                throw flowControl;
            }
            catch (Exception exception) {
                try {
                    this.setPosition(context, 33);
                    // isJavaExceptionHandled tests the exception against the rescue list, which
                    // here is only Exception; anything that does not match is rethrown untouched.
                    if (!RuntimeHelpers.isJavaExceptionHandled(exception, RuntimeHelpers.constructObjectArray(this.getConstant(context, "Exception", 16)), runtime, context, self).isTrue()) {
                        throw exception;
                    }
                    RuntimeHelpers.storeExceptionInErrorInfo(exception, context);
                    // On a match, $! is set for the handler and then cleared once the handler
                    // returns normally.
                    returnValue = this.rescue_line_33_5(context, self, aBlock);
                    RuntimeHelpers.clearErrorInfo(context);
                }
                catch (JumpException.RetryJump rje) {
                    // retry runs the begin block again
                    continue;
                }
                catch (JumpException.FlowControlException flowControl) {
                    RuntimeHelpers.setErrorInfo(runtime, errorInfo);
                    throw flowControl;
                }
            }
            RuntimeHelpers.setErrorInfo(runtime, errorInfo);
            return returnValue;
        }
    }
    
    /**
     * Handler body. It stores $! in local e (slot 0) and raises ConfigurationException with no
     * message through the functional raise call site. Any error in the search or the parse
     * therefore reaches load as that single exception type.
     */
    public IRubyObject rescue_line_33_5(final ThreadContext context, IRubyObject self, final Block aBlock) {
        final Ruby runtime = context.getRuntime();
        runtime.getNil();
        final DynamicScope topDynamicScope = context.getCurrentScope();
        topDynamicScope.getValues();
        topDynamicScope.setValueZeroDepthZero(RuntimeHelpers.getGlobalVariable(runtime, "$!"));
        this.setPosition(context, 34);
        return this.getCallSite(18).call(context, self, self, this.getConstant(context, "ConfigurationException", 17));
    }
    
    /**
     * Zero-argument entry; delegates after the arity check.
     */
    public IRubyObject method__3$RUBY$load_from_existing_config_file(final ThreadContext context, final IRubyObject inSelf, final IRubyObject[] args, final Block inBlock) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.method__3$RUBY$load_from_existing_config_file(context, inSelf, inBlock);
    }
    
    @JRubyMethod(name = {"create_new_configuration_file"}, frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__6$RUBY$create_new_configuration_file(final ThreadContext context, IRubyObject self, final Block aBlock) {
        final Ruby runtime = context.getRuntime();
        runtime.getNil();
        this.setPosition(context, 39);
        // Dir.mkdir creates a single directory level. If it raises, load reports the failure as an
        // error creating the configuration file.
        if (!this.getCallSite(19).call(context, self, this.getConstant(context, "File", 18), this.getConstant(context, "DEFAULT_DATA_LOCATION", 19)).isTrue()) {
            this.setPosition(context, 40);
            this.getCallSite(20).call(context, self, RuntimeHelpers.fastFetchClassVariable(context, runtime, self, "@@logger"), runtime.newString().append(runtime.newStringShared(this.getByteList(9))).append(this.getConstant(context, "DEFAULT_DATA_LOCATION", 20).asString()));
            this.setPosition(context, 41);
            this.getCallSite(21).call(context, self, this.getConstant(context, "Dir", 21), this.getConstant(context, "DEFAULT_DATA_LOCATION", 22));
        }
        this.setPosition(context, 44);
        // Logs the full target path at info before writing.
        this.getCallSite(22).call(context, self, RuntimeHelpers.fastFetchClassVariable(context, runtime, self, "@@logger"), runtime.newString().append(runtime.newStringShared(this.getByteList(10))).append(this.getConstant(context, "DEFAULT_DATA_LOCATION", 23).asString()).append(runtime.newStringShared(this.getByteList(7))));
        this.setPosition(context, 45);
        // File.open in mode "w+" with block_0 as the block creates or truncates the file. The
        // block writes the defaults, and File.open closes the file when the block ends.
        this.getCallSite(23).callIter(context, self, this.getConstant(context, "File", 24), runtime.newString().append(this.getConstant(context, "DEFAULT_DATA_LOCATION", 25).asString()).append(runtime.newStringShared(this.getByteList(7))), runtime.newStringShared(this.getByteList(11)), RuntimeHelpers.createBlock(context, self, this.getClosure0(context)));
        this.setPosition(context, 51);
        // The path is not expanded again because DEFAULT_DATA_LOCATION was already made absolute
        // when the constant was set.
        return RuntimeHelpers.fastSetClassVariable(context, runtime, self, "@@configuration_file_location", runtime.newString().append(this.getConstant(context, "DEFAULT_DATA_LOCATION", 29).asString()).append(runtime.newStringShared(this.getByteList(7))));
    }
    
    /**
     * Body of the File.open block, where f is the opened file. It builds one string from three
     * DEFAULT_* constants and appends it with <<. With the defaults, the text is six spaces,
     * "popup_interval: 15", then the same indent before "always_on_top: true" and
     * "show_help_file_when_opening: false", each line ending in a newline. The while loop exists
     * only for Ruby redo, which reruns the body.
     */
    public IRubyObject block_0$RUBY$__block__(final ThreadContext context, IRubyObject self, final IRubyObject f) {
        final Ruby runtime = context.getRuntime();
        runtime.getNil();
        context.getCurrentScope();
        while (true) {
            try {
                this.setPosition(context, 46);
                final CallSite writeSite = this.getCallSite(24);
                final RubyString contents = runtime.newString().append(runtime.newStringShared(this.getByteList(12))).append(this.getConstant(context, "DEFAULT_POPUP_INTERVAL", 26).asString()).append(runtime.newStringShared(this.getByteList(13)));
                this.setPosition(context, 47);
                contents.append(this.getConstant(context, "DEFAULT_ALWAYS_ON_TOP", 27).asString()).append(runtime.newStringShared(this.getByteList(14)));
                this.setPosition(context, 48);
                return writeSite.call(context, self, f, contents.append(this.getConstant(context, "DEFAULT_SHOW_HELP_WHEN_OPENING", 28).asString()).append(runtime.newStringShared(this.getByteList(15))));
            }
            catch (JumpException.RedoJump rj) {
                // redo runs the block body again
            }
        }
    }
    
    /**
     * On first use, creates the block body for block_0 with one parameter, f, and caches it in
     * closure0.
     */
    private BlockBody getClosure0(final ThreadContext context) {
        BlockBody body = this.closure0;
        if (body != null) {
            return body;
        }
        body = (this.closure0 = RuntimeHelpers.createCompiledBlockBody(context, this, "block_0$RUBY$__block__", 1, RuntimeHelpers.constructStringArray("f"), false, BlockBody.ARRAY, true));
        return body;
    }
    
    /**
     * Zero-argument entry; delegates after the arity check.
     */
    public IRubyObject method__6$RUBY$create_new_configuration_file(final ThreadContext context, final IRubyObject inSelf, final IRubyObject[] args, final Block inBlock) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.method__6$RUBY$create_new_configuration_file(context, inSelf, inBlock);
    }
    
    @JRubyMethod(name = {"load"}, frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__7$RUBY$load(final ThreadContext context, IRubyObject self, final Block aBlock) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        final DynamicScope currentScope = context.getCurrentScope();
        Arrays.fill(currentScope.getValues(), nil);
        this.setPosition(context, 55);
        RuntimeHelpers.fastSetClassVariable(context, runtime, self, "@@config_data", RubyHash.newHash(runtime));
        this.setPosition(context, 57);
        RuntimeHelpers.fastSetClassVariable(context, runtime, self, "@@logger", this.getCallSite(25).call(context, self, this.getConstant(context, "Logger", 30), this.getConstant(context, "STDERR", 31)));
        this.setPosition(context, 58);
        final RubyBoolean firstRun = runtime.getFalse();
        context.pollThreadEvents();
        // @@first_run starts false and becomes true only when the loaded data lacks
        // show_help_file_when_opening.
        RuntimeHelpers.fastSetClassVariable(context, runtime, self, "@@first_run", firstRun);
        this.setPosition(context, 62);
        // Errors from loading or creating the file are logged, not raised, so load continues with
        // whatever @@config_data holds.
        this.rescue_2$RUBY$__rescue___8(context, self, aBlock);
        this.setPosition(context, 72);
        // config_file_values_to_add, in slot 0, collects each missing setting under a symbol key.
        currentScope.setValueZeroDepthZero(RubyHash.newHash(runtime));
        this.setPosition(context, 73);
        final CallSite popupIntervalSite = (self != self) ? this.getCallSite(30) : this.getCallSite(31);
        final IRubyObject newValue;
        // A nil value counts as missing, whether the key is absent or present without a value.
        // Example: if popup_interval is missing, config_file_values_to_add[:popup_interval] = 15
        // evaluates to 15, which popup_interval= then turns into 15 and 900 seconds.
        if (this.getCallSite(32).call(context, self, this.getCallSite(33).call(context, self, RuntimeHelpers.fastFetchClassVariable(context, runtime, self, "@@config_data"), runtime.newStringShared(this.getByteList(18)))).isTrue()) {
            this.setPosition(context, 74);
            final IRubyObject assignmentReceiver = currentScope.getValueZeroDepthZeroOrNil(nil);
            final CallSite site = (assignmentReceiver == self) ? this.getCallSite(35) : this.getCallSite(34);
            // doAttrAsgn with the symbol calls []= on the hash. The value of that assignment, the
            // default, becomes newValue.
            newValue = RuntimeHelpers.doAttrAsgn(assignmentReceiver, site, this.getSymbol(runtime, 0, "popup_interval"), this.getConstant(context, "DEFAULT_POPUP_INTERVAL", 34), context, self);
        }
        else {
            this.setPosition(context, 76);
            newValue = this.getCallSite(36).call(context, self, RuntimeHelpers.fastFetchClassVariable(context, runtime, self, "@@config_data"), runtime.newStringShared(this.getByteList(18)));
        }
        // The interval goes through popup_interval= rather than a direct class-variable write, so
        // @@popup_interval_in_seconds is derived at the same time.
        RuntimeHelpers.doAttrAsgn(self, popupIntervalSite, newValue, context, self);
        this.setPosition(context, 79);
        final IRubyObject alwaysOnTopValue;
        if (this.getCallSite(37).call(context, self, this.getCallSite(38).call(context, self, RuntimeHelpers.fastFetchClassVariable(context, runtime, self, "@@config_data"), runtime.newStringShared(this.getByteList(19)))).isTrue()) {
            this.setPosition(context, 80);
            final IRubyObject assignmentReceiver = currentScope.getValueZeroDepthZeroOrNil(nil);
            final CallSite site = (assignmentReceiver == self) ? this.getCallSite(40) : this.getCallSite(39);
            alwaysOnTopValue = RuntimeHelpers.doAttrAsgn(assignmentReceiver, site, this.getSymbol(runtime, 1, "always_on_top"), this.getConstant(context, "DEFAULT_ALWAYS_ON_TOP", 35), context, self);
        }
        else {
            this.setPosition(context, 82);
            alwaysOnTopValue = this.getCallSite(41).call(context, self, RuntimeHelpers.fastFetchClassVariable(context, runtime, self, "@@config_data"), runtime.newStringShared(this.getByteList(19)));
        }
        // Unlike the interval, always_on_top is stored exactly as read, with no conversion.
        RuntimeHelpers.fastSetClassVariable(context, runtime, self, "@@always_on_top", alwaysOnTopValue);
        this.setPosition(context, 85);
        final IRubyObject showHelpValue;
        // A missing help setting marks the run as a first run and records the false default for
        // saving.
        if (this.getCallSite(42).call(context, self, this.getCallSite(43).call(context, self, RuntimeHelpers.fastFetchClassVariable(context, runtime, self, "@@config_data"), runtime.newStringShared(this.getByteList(20)))).isTrue()) {
            this.setPosition(context, 86);
            final RubyBoolean firstRunNow = runtime.getTrue();
            context.pollThreadEvents();
            RuntimeHelpers.fastSetClassVariable(context, runtime, self, "@@first_run", firstRunNow);
            this.setPosition(context, 87);
            final IRubyObject assignmentReceiver = currentScope.getValueZeroDepthZeroOrNil(nil);
            final CallSite site = (assignmentReceiver == self) ? this.getCallSite(45) : this.getCallSite(44);
            showHelpValue = RuntimeHelpers.doAttrAsgn(assignmentReceiver, site, this.getSymbol(runtime, 2, "show_help_file_when_opening"), this.getConstant(context, "DEFAULT_SHOW_HELP_WHEN_OPENING", 36), context, self);
        }
        else {
            this.setPosition(context, 89);
            showHelpValue = this.getCallSite(46).call(context, self, RuntimeHelpers.fastFetchClassVariable(context, runtime, self, "@@config_data"), runtime.newStringShared(this.getByteList(20)));
        }
        RuntimeHelpers.fastSetClassVariable(context, runtime, self, "@@show_help_file_when_opening", showHelpValue);
        this.setPosition(context, 92);
        final CallSite expandPathSite = this.getCallSite(47);
        final IRubyObject fileConstant = this.getConstant(context, "File", 37);
        // database_location is never added to config_file_values_to_add. A nil or false entry
        // falls back to DEFAULT_DATA_LOCATION, and the chosen path is made absolute with
        // File.expand_path.
        IRubyObject databaseLocation = this.getCallSite(48).call(context, self, RuntimeHelpers.fastFetchClassVariable(context, runtime, self, "@@config_data"), runtime.newStringShared(this.getByteList(21)));
        if (!databaseLocation.isTrue()) {
            databaseLocation = this.getConstant(context, "DEFAULT_DATA_LOCATION", 38);
        }
        RuntimeHelpers.fastSetClassVariable(context, runtime, self, "@@database_location", expandPathSite.call(context, self, fileConstant, databaseLocation));
        this.setPosition(context, 94);
        // warn is called on self with the current working directory taken from Dir.pwd.
        this.getCallSite(49).call(context, self, self, runtime.newString().append(runtime.newStringShared(this.getByteList(22))).append(this.getCallSite(50).call(context, self, this.getConstant(context, "Dir", 39)).asString()));
        this.setPosition(context, 95);
        // Reads the revision text into rev_info (slot 1), which the jar-run startup message below
        // uses.
        this.rescue_3$RUBY$__rescue___11(context, self, aBlock);
        this.setPosition(context, 101);
        // run_location is read once into runLocation. Each when clause below compares its
        // constant against runLocation with ===.
        final IRubyObject runLocation = this.getCallSite(53).call(context, self, RuntimeHelpers.checkIsModule(this.getConstant(context, "Monkeybars", 43)) instanceof RubyModule ? ((RubyModule) this.getConstant(context, "Monkeybars", 44)).fastGetConstantFrom("Resolver") : this.getCallSite(54).call(context, self, this.getConstant(context, "Monkeybars", 45)));
        context.pollThreadEvents();
        this.setPosition(context, 102);
        // The when clause tests Monkeybars::Resolver::IN_FILE_SYSTEM === runLocation. Each nested
        // conditional reads a constant directly when its parent is a module, and otherwise makes a
        // method call named after the constant. If neither clause matches, @@logger stays the
        // STDERR logger set at the start.
        if (RuntimeHelpers.invokeEqqForCaseWhen(RuntimeHelpers.checkIsModule(RuntimeHelpers.checkIsModule(this.getConstant(context, "Monkeybars", 46)) instanceof RubyModule ? ((RubyModule) this.getConstant(context, "Monkeybars", 47)).fastGetConstantFrom("Resolver") : this.getCallSite(55).call(context, self, this.getConstant(context, "Monkeybars", 48))) instanceof RubyModule ? ((RubyModule) (RuntimeHelpers.checkIsModule(this.getConstant(context, "Monkeybars", 49)) instanceof RubyModule ? ((RubyModule) this.getConstant(context, "Monkeybars", 50)).fastGetConstantFrom("Resolver") : this.getCallSite(56).call(context, self, this.getConstant(context, "Monkeybars", 51)))).fastGetConstantFrom("IN_FILE_SYSTEM") : this.getCallSite(57).call(context, self, RuntimeHelpers.checkIsModule(this.getConstant(context, "Monkeybars", 52)) instanceof RubyModule ? ((RubyModule) this.getConstant(context, "Monkeybars", 53)).fastGetConstantFrom("Resolver") : this.getCallSite(58).call(context, self, this.getConstant(context, "Monkeybars", 54))), runLocation, this.getCallSite(59), context, self).isTrue()) {
            this.setPosition(context, 103);
            // When running from the file system, logs keep going to STDERR through a newly created
            // Logger.
            RuntimeHelpers.fastSetClassVariable(context, runtime, self, "@@logger", this.getCallSite(60).call(context, self, this.getConstant(context, "Logger", 55), this.getConstant(context, "STDERR", 56)));
        } else {
            this.setPosition(context, 104);
            if (RuntimeHelpers.invokeEqqForCaseWhen(RuntimeHelpers.checkIsModule(RuntimeHelpers.checkIsModule(this.getConstant(context, "Monkeybars", 57)) instanceof RubyModule ? ((RubyModule) this.getConstant(context, "Monkeybars", 58)).fastGetConstantFrom("Resolver") : this.getCallSite(61).call(context, self, this.getConstant(context, "Monkeybars", 59))) instanceof RubyModule ? ((RubyModule) (RuntimeHelpers.checkIsModule(this.getConstant(context, "Monkeybars", 60)) instanceof RubyModule ? ((RubyModule) this.getConstant(context, "Monkeybars", 61)).fastGetConstantFrom("Resolver") : this.getCallSite(62).call(context, self, this.getConstant(context, "Monkeybars", 62)))).fastGetConstantFrom("IN_JAR_FILE") : this.getCallSite(63).call(context, self, RuntimeHelpers.checkIsModule(this.getConstant(context, "Monkeybars", 63)) instanceof RubyModule ? ((RubyModule) this.getConstant(context, "Monkeybars", 64)).fastGetConstantFrom("Resolver") : this.getCallSite(64).call(context, self, this.getConstant(context, "Monkeybars", 65))), runLocation, this.getCallSite(65), context, self).isTrue()) {
                this.setPosition(context, 105);
                // When running from a jar, the file path is first logged through the current
                // STDERR logger. @@logger is then replaced with a logger writing to a file under
                // Configuration.database_location. Logger.new with 5 and 1024000 keeps up to five
                // old files and rotates once a file reaches 1024000 bytes.
                this.getCallSite(66).call(context, self, RuntimeHelpers.fastFetchClassVariable(context, runtime, self, "@@logger"), runtime.newString().append(runtime.newStringShared(this.getByteList(26))).append(this.getCallSite(67).call(context, self, this.getConstant(context, "Configuration", 66)).asString()).append(runtime.newStringShared(this.getByteList(27))));
                this.setPosition(context, 106);
                RuntimeHelpers.fastSetClassVariable(context, runtime, self, "@@logger", this.getCallSite(68).call(context, self, this.getConstant(context, "Logger", 67), runtime.newString().append(this.getCallSite(69).call(context, self, this.getConstant(context, "Configuration", 68)).asString()).append(runtime.newStringShared(this.getByteList(27))), RubyFixnum.five(runtime), this.getFixnum(runtime, 1, 1024000)));
                this.setPosition(context, 107);
                // The first message through the new logger joins a fixed prefix, the version
                // constant, a space, rev_info, " starting up at " and Time.now.
                this.getCallSite(70).call(context, self, RuntimeHelpers.fastFetchClassVariable(context, runtime, self, "@@logger"), runtime.newString().append(runtime.newStringShared(this.getByteList(28))).append(this.getConstant(context, "JOTBOT_VERSION", 69).asString()).append(runtime.newStringShared(this.getByteList(29))).append(currentScope.getValueOneDepthZeroOrNil(nil).asString()).append(runtime.newStringShared(this.getByteList(30))).append(this.getCallSite(71).call(context, self, this.getConstant(context, "Time", 70)).asString()));
            }
        }
        this.setPosition(context, 110);
        // Writes back only when a default was added. Example: a file holding only popup_interval:
        // 30 leaves :always_on_top => true and :show_help_file_when_opening => false in the hash,
        // so update_and_save rewrites the file with all four keys.
        return this.getCallSite(72).call(context, self, currentScope.getValueZeroDepthZeroOrNil(nil)).isTrue() ? nil : this.getCallSite(73).call(context, self, self, currentScope.getValueZeroDepthZeroOrNil(nil));
    }
    
    /**
     * Runs create_new_configuration_file only when load_from_existing_config_file returns a falsy
     * value, giving nil when a file was loaded. It has two rescue clauses. ConfigurationException
     * is tested before Exception because it subclasses Exception; in the reverse order, every
     * failure would reach the second handler.
     */
    public IRubyObject rescue_2$RUBY$__rescue___8(final ThreadContext context, IRubyObject self, final Block aBlock) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        final DynamicScope topDynamicScope = context.getCurrentScope();
        topDynamicScope.getValues();
        final IRubyObject errorInfo = RuntimeHelpers.getErrorInfo(runtime);
        while (true) {
            IRubyObject returnValue;
            try {
                this.setPosition(context, 63);
                returnValue = this.getCallSite(26).call(context, self, self).isTrue() ? nil : this.getCallSite(27).call(context, self, self);
            }
            catch (JumpException.FlowControlException flowControl) {
                RuntimeHelpers.setErrorInfo(runtime, errorInfo);
                throw flowControl;
            }
            catch (Exception exception) {
                try {
                    this.setPosition(context, 64);
                    if (RuntimeHelpers.isJavaExceptionHandled(exception, RuntimeHelpers.constructObjectArray(this.getConstant(context, "ConfigurationException", 32)), runtime, context, self).isTrue()) {
                        RuntimeHelpers.storeExceptionInErrorInfo(exception, context);
                        // A ConfigurationException comes from a failed search or parse and is only
                        // logged here.
                        returnValue = this.rescue_line_64_9(context, self, aBlock);
                        RuntimeHelpers.clearErrorInfo(context);
                    } else {
                        this.setPosition(context, 66);
                        if (!RuntimeHelpers.isJavaExceptionHandled(exception, RuntimeHelpers.constructObjectArray(this.getConstant(context, "Exception", 33)), runtime, context, self).isTrue()) {
                            throw exception;
                        }
                        RuntimeHelpers.storeExceptionInErrorInfo(exception, context);
                        // Any other exception, such as a failed mkdir or write during creation, is
                        // logged with a different message.
                        returnValue = this.rescue_line_66_10(context, self, aBlock);
                        RuntimeHelpers.clearErrorInfo(context);
                    }
                }
                catch (JumpException.RetryJump rje) {
                    // retry runs the begin block again
                    continue;
                }
                catch (JumpException.FlowControlException flowControl) {
                    RuntimeHelpers.setErrorInfo(runtime, errorInfo);
                    throw flowControl;
                }
            }
            RuntimeHelpers.setErrorInfo(runtime, errorInfo);
            return returnValue;
        }
    }
    
    public IRubyObject rescue_line_64_9(final ThreadContext context, IRubyObject self, final Block aBlock) {
        final Ruby runtime = context.getRuntime();
        runtime.getNil();
        final DynamicScope topDynamicScope = context.getCurrentScope();
        topDynamicScope.getValues();
        this.setPosition(context, 65);
        return this.getCallSite(28).call(context, self, RuntimeHelpers.fastFetchClassVariable(context, runtime, self, "@@logger"), runtime.newStringShared(this.getByteList(16)));
    }
    
    public IRubyObject rescue_line_66_10(final ThreadContext context, IRubyObject self, final Block aBlock) {
        final Ruby runtime = context.getRuntime();
        runtime.getNil();
        final DynamicScope topDynamicScope = context.getCurrentScope();
        topDynamicScope.getValues();
        this.setPosition(context, 67);
        return this.getCallSite(29).call(context, self, RuntimeHelpers.fastFetchClassVariable(context, runtime, self, "@@logger"), runtime.newStringShared(this.getByteList(17)));
    }
    
    /**
     * Runs begin rev_info = IO.read("revision.txt") rescue Exception. The relative name is
     * resolved against the current working directory, and any failure, a missing file included,
     * goes to rescue_line_97_12.
     */
    public IRubyObject rescue_3$RUBY$__rescue___11(final ThreadContext context, IRubyObject self, final Block aBlock) {
        final Ruby runtime = context.getRuntime();
        runtime.getNil();
        final DynamicScope topDynamicScope = context.getCurrentScope();
        topDynamicScope.getValues();
        final IRubyObject errorInfo = RuntimeHelpers.getErrorInfo(runtime);
        while (true) {
            IRubyObject returnValue;
            try {
                this.setPosition(context, 96);
                // setValueOneDepthZero stores the text in rev_info and also yields it as the value
                // of the body.
                returnValue = topDynamicScope.setValueOneDepthZero(this.getCallSite(51).call(context, self, this.getConstant(context, "IO", 40), runtime.newStringShared(this.getByteList(23))));
            }
            catch (JumpException.FlowControlException flowControl) {
                RuntimeHelpers.setErrorInfo(runtime, errorInfo);
                throw flowControl;
            }
            catch (Exception exception) {
                try {
                    this.setPosition(context, 97);
                    if (!RuntimeHelpers.isJavaExceptionHandled(exception, RuntimeHelpers.constructObjectArray(this.getConstant(context, "Exception", 41)), runtime, context, self).isTrue()) {
                        throw exception;
                    }
                    RuntimeHelpers.storeExceptionInErrorInfo(exception, context);
                    returnValue = this.rescue_line_97_12(context, self, aBlock);
                    RuntimeHelpers.clearErrorInfo(context);
                }
                catch (JumpException.RetryJump rje) {
                    // retry runs the begin block again
                    continue;
                }
                catch (JumpException.FlowControlException flowControl) {
                    RuntimeHelpers.setErrorInfo(runtime, errorInfo);
                    throw flowControl;
                }
            }
            RuntimeHelpers.setErrorInfo(runtime, errorInfo);
            return returnValue;
        }
    }
    
    /**
     * Handler. It puts $! into e (slot 2), sends a warning with the exception's text to the LOGGER
     * constant, and sets rev_info to "Unavailable" so the startup message always has a value.
     */
    public IRubyObject rescue_line_97_12(final ThreadContext context, IRubyObject self, final Block aBlock) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        final DynamicScope currentScope = context.getCurrentScope();
        currentScope.getValues();
        currentScope.setValueTwoDepthZero(RuntimeHelpers.getGlobalVariable(runtime, "$!"));
        this.setPosition(context, 98);
        this.getCallSite(52).call(context, self, this.getConstant(context, "LOGGER", 42), runtime.newString().append(runtime.newStringShared(this.getByteList(24))).append(currentScope.getValueTwoDepthZeroOrNil(nil).asString()));
        this.setPosition(context, 99);
        return currentScope.setValueOneDepthZero(runtime.newStringShared(this.getByteList(25)));
    }
    
    /**
     * Zero-argument entry; delegates after the arity check.
     */
    public IRubyObject method__7$RUBY$load(final ThreadContext context, final IRubyObject inSelf, final IRubyObject[] args, final Block inBlock) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.method__7$RUBY$load(context, inSelf, inBlock);
    }
    
    /**
     * Merges the given hash into the class variables and rewrites the configuration file. For each
     * of the four settings, a matching symbol key in configuration.keys replaces the current
     * value; string keys are ignored. All four current values, changed or not, are then serialized
     * with to_yaml under string keys, and the file is written. Example:
     * update_and_save(:popup_interval => "20") sets 20 and 1200 seconds, then saves all four
     * settings.
     */
    @JRubyMethod(name = {"update_and_save"}, frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__13$RUBY$update_and_save(final ThreadContext context, IRubyObject self, final IRubyObject configuration, final Block aBlock) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        final DynamicScope currentScope = context.getCurrentScope();
        Arrays.fill(currentScope.getValues(), nil);
        // The argument is kept in slot 0 so each include? check below can read it again.
        currentScope.setValueZeroDepthZero(configuration);
        this.setPosition(context, 114);
        // Presence is tested with keys.include?, so a key given with a nil value is still applied.
        if (this.getCallSite(74).call(context, self, this.getCallSite(75).call(context, self, currentScope.getValueZeroDepthZeroOrNil(nil)), this.getSymbol(runtime, 3, "database_location")).isTrue()) {
            RuntimeHelpers.fastSetClassVariable(context, runtime, self, "@@database_location", this.getCallSite(76).call(context, self, currentScope.getValueZeroDepthZeroOrNil(nil), this.getSymbol(runtime, 4, "database_location")));
        }
        this.setPosition(context, 115);
        if (this.getCallSite(77).call(context, self, this.getCallSite(78).call(context, self, currentScope.getValueZeroDepthZeroOrNil(nil)), this.getSymbol(runtime, 5, "popup_interval")).isTrue()) {
            // The interval goes through popup_interval= so the seconds value is recomputed.
            RuntimeHelpers.doAttrAsgn(self, (self == self) ? this.getCallSite(80) : this.getCallSite(79), this.getCallSite(81).call(context, self, currentScope.getValueZeroDepthZeroOrNil(nil), this.getSymbol(runtime, 6, "popup_interval")), context, self);
        }
        this.setPosition(context, 116);
        if (this.getCallSite(82).call(context, self, this.getCallSite(83).call(context, self, currentScope.getValueZeroDepthZeroOrNil(nil)), this.getSymbol(runtime, 7, "always_on_top")).isTrue()) {
            RuntimeHelpers.fastSetClassVariable(context, runtime, self, "@@always_on_top", this.getCallSite(84).call(context, self, currentScope.getValueZeroDepthZeroOrNil(nil), this.getSymbol(runtime, 8, "always_on_top")));
        }
        this.setPosition(context, 117);
        if (this.getCallSite(85).call(context, self, this.getCallSite(86).call(context, self, currentScope.getValueZeroDepthZeroOrNil(nil)), this.getSymbol(runtime, 9, "show_help_file_when_opening")).isTrue()) {
            RuntimeHelpers.fastSetClassVariable(context, runtime, self, "@@show_help_file_when_opening", this.getCallSite(87).call(context, self, currentScope.getValueZeroDepthZeroOrNil(nil), this.getSymbol(runtime, 10, "show_help_file_when_opening")));
        }
        this.setPosition(context, 119);
        final CallSite toYamlSite = this.getCallSite(88);
        final RubyHash configurationHash = RubyHash.newHash(runtime);
        // Keys are written as strings, the same strings load uses to read them back.
        configurationHash.fastASet(runtime.newStringShared(this.getByteList(21)), RuntimeHelpers.fastFetchClassVariable(context, runtime, self, "@@database_location"));
        configurationHash.fastASet(runtime.newStringShared(this.getByteList(18)), RuntimeHelpers.fastFetchClassVariable(context, runtime, self, "@@popup_interval"));
        configurationHash.fastASet(runtime.newStringShared(this.getByteList(19)), RuntimeHelpers.fastFetchClassVariable(context, runtime, self, "@@always_on_top"));
        configurationHash.fastASet(runtime.newStringShared(this.getByteList(20)), RuntimeHelpers.fastFetchClassVariable(context, runtime, self, "@@show_help_file_when_opening"));
        // The YAML text is kept in slot 1 so the File.open block in block_1 can read it from its
        // captured scope.
        currentScope.setValueOneDepthZero(toYamlSite.call(context, self, configurationHash));
        this.setPosition(context, 124);
        // Calls Main.instance.calculate_next_log_time before the write and outside the rescue. An
        // error here propagates to the caller, and the file is left untouched.
        this.getCallSite(89).call(context, self, this.getCallSite(90).call(context, self, this.getConstant(context, "Main", 71)));
        this.setPosition(context, 126);
        return this.rescue_4$RUBY$__rescue___14(context, self, configuration, aBlock);
    }
    
    public IRubyObject rescue_4$RUBY$__rescue___14(final ThreadContext context, IRubyObject self, final IRubyObject configuration, final Block aBlock) {
        final Ruby runtime = context.getRuntime();
        runtime.getNil();
        final DynamicScope topDynamicScope = context.getCurrentScope();
        topDynamicScope.getValues();
        final IRubyObject errorInfo = RuntimeHelpers.getErrorInfo(runtime);
        while (true) {
            IRubyObject returnValue;
            try {
                this.setPosition(context, 127);
                returnValue = this.getCallSite(91).callIter(context, self, this.getConstant(context, "File", 72), RuntimeHelpers.fastFetchClassVariable(context, runtime, self, "@@configuration_file_location"), runtime.newStringShared(this.getByteList(31)), RuntimeHelpers.createBlock(context, self, this.getClosure1(context)));
            }
            catch (JumpException.FlowControlException flowControl) {
                RuntimeHelpers.setErrorInfo(runtime, errorInfo);
                throw flowControl;
            }
            catch (Exception exception) {
                try {
                    this.setPosition(context, 128);
                    if (!RuntimeHelpers.isJavaExceptionHandled(exception, RuntimeHelpers.constructObjectArray(this.getConstant(context, "Exception", 73)), runtime, context, self).isTrue()) {
                        throw exception;
                    }
                    RuntimeHelpers.storeExceptionInErrorInfo(exception, context);
                    returnValue = this.rescue_line_128_15(context, self, configuration, aBlock);
                    RuntimeHelpers.clearErrorInfo(context);
                }
                catch (JumpException.RetryJump rje) {
                    // retry runs the begin block again
                    continue;
                }
                catch (JumpException.FlowControlException flowControl) {
                    RuntimeHelpers.setErrorInfo(runtime, errorInfo);
                    throw flowControl;
                }
            }
            RuntimeHelpers.setErrorInfo(runtime, errorInfo);
            return returnValue;
        }
    }
    
    /**
     * The block's own scope has no locals. getNextCapturedScope reaches update_and_save's scope,
     * whose slot 1 holds the YAML string appended to f with <<. The loop serves Ruby redo.
     */
    public IRubyObject block_1$RUBY$__block__(final ThreadContext context, IRubyObject self, final IRubyObject f) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        final DynamicScope currentScope = context.getCurrentScope();
        while (true) {
            try {
                this.setPosition(context, 127);
                return this.getCallSite(92).call(context, self, f, currentScope.getNextCapturedScope().getValueOneDepthZeroOrNil(nil));
            }
            catch (JumpException.RedoJump rj) {
                // redo runs the block body again
            }
        }
    }
    
    /**
     * On first use, creates the block body for block_1 with one parameter, f, and caches it in
     * closure1.
     */
    private BlockBody getClosure1(final ThreadContext context) {
        BlockBody body = this.closure1;
        if (body != null) {
            return body;
        }
        body = (this.closure1 = RuntimeHelpers.createCompiledBlockBody(context, this, "block_1$RUBY$__block__", 1, RuntimeHelpers.constructStringArray("f"), false, BlockBody.ARRAY, true));
        return body;
    }
    
    /**
     * Handler. It stores $! in e (slot 2), logs a fixed message and then the exception at error
     * level, and raises ConfigurationException naming the file. Unlike the read path in load, a
     * save failure therefore reaches the caller.
     */
    public IRubyObject rescue_line_128_15(final ThreadContext context, IRubyObject self, final IRubyObject configuration, final Block aBlock) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        final DynamicScope currentScope = context.getCurrentScope();
        currentScope.getValues();
        currentScope.setValueTwoDepthZero(RuntimeHelpers.getGlobalVariable(runtime, "$!"));
        this.setPosition(context, 129);
        this.getCallSite(93).call(context, self, RuntimeHelpers.fastFetchClassVariable(context, runtime, self, "@@logger"), runtime.newStringShared(this.getByteList(32)));
        this.setPosition(context, 130);
        this.getCallSite(94).call(context, self, RuntimeHelpers.fastFetchClassVariable(context, runtime, self, "@@logger"), currentScope.getValueTwoDepthZeroOrNil(nil));
        this.setPosition(context, 132);
        return this.getCallSite(95).call(context, self, self, this.getConstant(context, "ConfigurationException", 74), runtime.newString().append(runtime.newStringShared(this.getByteList(33))).append(RuntimeHelpers.fastFetchClassVariable(context, runtime, self, "@@configuration_file_location").asString()));
    }
    
    /**
     * The arity is checked as exactly one before args[0] is read, so a call with no arguments
     * raises an argument error instead of indexing past the end.
     */
    public IRubyObject method__13$RUBY$update_and_save(final ThreadContext context, final IRubyObject inSelf, final IRubyObject[] args, final Block inBlock) {
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        return this.method__13$RUBY$update_and_save(context, inSelf, args[0], inBlock);
    }
    
    @JRubyMethod(name = {"logger"}, frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__16$RUBY$logger(final ThreadContext context, final IRubyObject self, final Block aBlock) {
        final Ruby runtime = context.getRuntime();
        runtime.getNil();
        this.setPosition(context, 137);
        return RuntimeHelpers.fastFetchClassVariable(context, runtime, self, "@@logger");
    }
    
    public IRubyObject method__16$RUBY$logger(final ThreadContext context, final IRubyObject inSelf, final IRubyObject[] args, final Block inBlock) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.method__16$RUBY$logger(context, inSelf, inBlock);
    }
    
    /**
     * Returns the path set by load, or the value most recently passed to update_and_save under
     * :database_location.
     */
    @JRubyMethod(name = {"database_location"}, frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__17$RUBY$database_location(final ThreadContext context, final IRubyObject self, final Block aBlock) {
        final Ruby runtime = context.getRuntime();
        runtime.getNil();
        this.setPosition(context, 141);
        return RuntimeHelpers.fastFetchClassVariable(context, runtime, self, "@@database_location");
    }
    
    public IRubyObject method__17$RUBY$database_location(final ThreadContext context, final IRubyObject inSelf, final IRubyObject[] args, final Block inBlock) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.method__17$RUBY$database_location(context, inSelf, inBlock);
    }
    
    /**
     * Returns the integer stored by popup_interval=, which converts its argument with to_i.
     */
    @JRubyMethod(name = {"popup_interval"}, frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__18$RUBY$popup_interval(final ThreadContext context, final IRubyObject self, final Block aBlock) {
        final Ruby runtime = context.getRuntime();
        runtime.getNil();
        this.setPosition(context, 145);
        return RuntimeHelpers.fastFetchClassVariable(context, runtime, self, "@@popup_interval");
    }
    
    public IRubyObject method__18$RUBY$popup_interval(final ThreadContext context, final IRubyObject inSelf, final IRubyObject[] args, final Block inBlock) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.method__18$RUBY$popup_interval(context, inSelf, inBlock);
    }
    
    /**
     * Returns the seconds value that popup_interval= derives alongside the interval.
     */
    @JRubyMethod(name = {"popup_interval_in_seconds"}, frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__19$RUBY$popup_interval_in_seconds(final ThreadContext context, final IRubyObject self, final Block aBlock) {
        final Ruby runtime = context.getRuntime();
        runtime.getNil();
        this.setPosition(context, 149);
        return RuntimeHelpers.fastFetchClassVariable(context, runtime, self, "@@popup_interval_in_seconds");
    }
    
    public IRubyObject method__19$RUBY$popup_interval_in_seconds(final ThreadContext context, final IRubyObject inSelf, final IRubyObject[] args, final Block inBlock) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.method__19$RUBY$popup_interval_in_seconds(context, inSelf, inBlock);
    }
    
    @JRubyMethod(name = {"always_on_top"}, frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__20$RUBY$always_on_top(final ThreadContext context, final IRubyObject self, final Block aBlock) {
        final Ruby runtime = context.getRuntime();
        runtime.getNil();
        this.setPosition(context, 153);
        return RuntimeHelpers.fastFetchClassVariable(context, runtime, self, "@@always_on_top");
    }
    
    public IRubyObject method__20$RUBY$always_on_top(final ThreadContext context, final IRubyObject inSelf, final IRubyObject[] args, final Block inBlock) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.method__20$RUBY$always_on_top(context, inSelf, inBlock);
    }
    
    @JRubyMethod(name = {"show_help_file_when_opening?"}, frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__21$RUBY$show_help_file_when_opening_p_(final ThreadContext context, final IRubyObject self, final Block aBlock) {
        final Ruby runtime = context.getRuntime();
        runtime.getNil();
        this.setPosition(context, 157);
        final IRubyObject firstRun;
        return (firstRun = RuntimeHelpers.fastFetchClassVariable(context, runtime, self, "@@first_run")).isTrue() ? firstRun : RuntimeHelpers.fastFetchClassVariable(context, runtime, self, "@@show_help_file_when_opening");
    }
    
    public IRubyObject method__21$RUBY$show_help_file_when_opening_p_(final ThreadContext context, final IRubyObject inSelf, final IRubyObject[] args, final Block inBlock) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.method__21$RUBY$show_help_file_when_opening_p_(context, inSelf, inBlock);
    }
    
    /**
     * Returns true on every call; no setting affects the result.
     */
    @JRubyMethod(name = {"check_for_updates?"}, frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__22$RUBY$check_for_updates_p_(final ThreadContext context, final IRubyObject self, final Block aBlock) {
        final Ruby runtime = context.getRuntime();
        runtime.getNil();
        this.setPosition(context, 161);
        final IRubyObject result = runtime.getTrue();
        context.pollThreadEvents();
        return result;
    }
    
    public IRubyObject method__22$RUBY$check_for_updates_p_(final ThreadContext context, final IRubyObject inSelf, final IRubyObject[] args, final Block inBlock) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.method__22$RUBY$check_for_updates_p_(context, inSelf, inBlock);
    }
    
    /**
     * Builds database_location + "/" + DEFAULT_LICENSE_KEY_FILE with two + calls: site 98 reads
     * database_location on self, site 97 appends the separator, and site 96 appends the file name.
     * For example, with database_location "/data" the result is "/data/" followed by the key file
     * name.
     */
    @JRubyMethod(name = {"license_key_file"}, frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__23$RUBY$license_key_file(final ThreadContext context, final IRubyObject self, final Block aBlock) {
        final Ruby runtime = context.getRuntime();
        runtime.getNil();
        this.setPosition(context, 165);
        return this.getCallSite(96).call(context, self, this.getCallSite(97).call(context, self, this.getCallSite(98).call(context, self, self), runtime.newStringShared(this.getByteList(34))), this.getConstant(context, "DEFAULT_LICENSE_KEY_FILE", 75));
    }
    
    public IRubyObject method__23$RUBY$license_key_file(final ThreadContext context, final IRubyObject inSelf, final IRubyObject[] args, final Block inBlock) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.method__23$RUBY$license_key_file(context, inSelf, inBlock);
    }
    
    /**
     * Returns the value last stored by license_version=.
     */
    @JRubyMethod(name = {"license_version"}, frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__24$RUBY$license_version(final ThreadContext context, final IRubyObject self, final Block aBlock) {
        final Ruby runtime = context.getRuntime();
        runtime.getNil();
        this.setPosition(context, 169);
        return RuntimeHelpers.fastFetchClassVariable(context, runtime, self, "@@license_version");
    }
    
    public IRubyObject method__24$RUBY$license_version(final ThreadContext context, final IRubyObject inSelf, final IRubyObject[] args, final Block inBlock) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.method__24$RUBY$license_version(context, inSelf, inBlock);
    }
    
    /**
     * Stores version unchanged and returns it.
     */
    @JRubyMethod(name = {"license_version="}, frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__25$RUBY$license_version_equal_(final ThreadContext context, final IRubyObject self, final IRubyObject version, final Block aBlock) {
        final Ruby runtime = context.getRuntime();
        runtime.getNil();
        this.setPosition(context, 173);
        return RuntimeHelpers.fastSetClassVariable(context, runtime, self, "@@license_version", version);
    }
    
    public IRubyObject method__25$RUBY$license_version_equal_(final ThreadContext context, final IRubyObject inSelf, final IRubyObject[] args, final Block inBlock) {
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        return this.method__25$RUBY$license_version_equal_(context, inSelf, args[0], inBlock);
    }
    
    /**
     * Matches /linux/i against Config::CONFIG["host_os"] with =~ semantics through match3. It
     * returns the match index or nil; for example, "linux-gnu" gives 0, which is truthy in Ruby.
     */
    @JRubyMethod(name = {"on_linux?"}, frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__26$RUBY$on_linux_p_(final ThreadContext context, final IRubyObject self, final Block aBlock) {
        final Ruby runtime = context.getRuntime();
        runtime.getNil();
        this.setPosition(context, 177);
        if (this.linuxPattern == null) {
            this.linuxPattern = RubyRegexp.newRegexp(runtime, "linux", ReOptions.RE_OPTION_IGNORECASE);
        }
        // Config::CONFIG is read as a constant when Config is a module, otherwise through a CONFIG
        // call on Config.
        return RuntimeHelpers.match3(this.linuxPattern, this.getCallSite(99).call(context, self, RuntimeHelpers.checkIsModule(this.getConstant(context, "Config", 76)) instanceof RubyModule ? ((RubyModule) this.getConstant(context, "Config", 77)).fastGetConstantFrom("CONFIG") : this.getCallSite(100).call(context, self, this.getConstant(context, "Config", 78)), runtime.newStringShared(this.getByteList(35))), context);
    }
    
    public IRubyObject method__26$RUBY$on_linux_p_(final ThreadContext context, final IRubyObject inSelf, final IRubyObject[] args, final Block inBlock) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.method__26$RUBY$on_linux_p_(context, inSelf, inBlock);
    }
    
    /**
     * Matches /darwin/i against host_os the same way; for example, "darwin9" gives 0 and a host_os
     * without "darwin" gives nil.
     */
    @JRubyMethod(name = {"on_osx?"}, frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__27$RUBY$on_osx_p_(final ThreadContext context, final IRubyObject self, final Block aBlock) {
        final Ruby runtime = context.getRuntime();
        runtime.getNil();
        this.setPosition(context, 181);
        if (this.darwinPattern == null) {
            this.darwinPattern = RubyRegexp.newRegexp(runtime, "darwin", ReOptions.RE_OPTION_IGNORECASE);
        }
        return RuntimeHelpers.match3(this.darwinPattern, this.getCallSite(101).call(context, self, RuntimeHelpers.checkIsModule(this.getConstant(context, "Config", 79)) instanceof RubyModule ? ((RubyModule) this.getConstant(context, "Config", 80)).fastGetConstantFrom("CONFIG") : this.getCallSite(102).call(context, self, this.getConstant(context, "Config", 81)), runtime.newStringShared(this.getByteList(35))), context);
    }
    
    public IRubyObject method__27$RUBY$on_osx_p_(final ThreadContext context, final IRubyObject inSelf, final IRubyObject[] args, final Block inBlock) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.method__27$RUBY$on_osx_p_(context, inSelf, inBlock);
    }
    
    /**
     * Tries /^win/i and falls back to /mswin/i only when the first does not match, returning the
     * first non-nil index or nil. Example: "mswin32" fails ^win because it starts with "ms", then
     * /mswin/i matches at 0; "Windows" matches the first pattern at 0.
     */
    @JRubyMethod(name = {"on_windows?"}, frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__28$RUBY$on_windows_p_(final ThreadContext context, final IRubyObject self, final Block aBlock) {
        final Ruby runtime = context.getRuntime();
        runtime.getNil();
        this.setPosition(context, 185);
        if (this.winPattern == null) {
            this.winPattern = RubyRegexp.newRegexp(runtime, "^win", ReOptions.RE_OPTION_IGNORECASE);
        }
        IRubyObject matchPosition = RuntimeHelpers.match3(this.winPattern, this.getCallSite(103).call(context, self, RuntimeHelpers.checkIsModule(this.getConstant(context, "Config", 82)) instanceof RubyModule ? ((RubyModule) this.getConstant(context, "Config", 83)).fastGetConstantFrom("CONFIG") : this.getCallSite(104).call(context, self, this.getConstant(context, "Config", 84)), runtime.newStringShared(this.getByteList(35))), context);
        if (!matchPosition.isTrue()) {
            if (this.mswinPattern == null) {
                this.mswinPattern = RubyRegexp.newRegexp(runtime, "mswin", ReOptions.RE_OPTION_IGNORECASE);
            }
            matchPosition = RuntimeHelpers.match3(this.mswinPattern, this.getCallSite(105).call(context, self, RuntimeHelpers.checkIsModule(this.getConstant(context, "Config", 85)) instanceof RubyModule ? ((RubyModule) this.getConstant(context, "Config", 86)).fastGetConstantFrom("CONFIG") : this.getCallSite(106).call(context, self, this.getConstant(context, "Config", 87)), runtime.newStringShared(this.getByteList(35))), context);
        }
        return matchPosition;
    }
    
    public IRubyObject method__28$RUBY$on_windows_p_(final ThreadContext context, final IRubyObject inSelf, final IRubyObject[] args, final Block inBlock) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.method__28$RUBY$on_windows_p_(context, inSelf, inBlock);
    }
    
    /**
     * Converts interval with to_i and derives the seconds as 60 * interval, using fixnum cache
     * slot 2 for 60. Example: "45" becomes 45 and 2700; a non-numeric string such as "abc" becomes
     * 0 and 0.
     */
    @JRubyMethod(name = {"popup_interval="}, frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__29$RUBY$popup_interval_equal_(final ThreadContext context, final IRubyObject self, final IRubyObject interval, final Block aBlock) {
        final Ruby runtime = context.getRuntime();
        runtime.getNil();
        this.setPosition(context, 190);
        RuntimeHelpers.fastSetClassVariable(context, runtime, self, "@@popup_interval", this.getCallSite(108).call(context, self, interval));
        this.setPosition(context, 191);
        // The seconds are computed from the converted class variable, not from the raw argument.
        return RuntimeHelpers.fastSetClassVariable(context, runtime, self, "@@popup_interval_in_seconds", this.getCallSite(109).call(context, self, this.getFixnum(runtime, 2, 60), RuntimeHelpers.fastFetchClassVariable(context, runtime, self, "@@popup_interval")));
    }
    
    /**
     * One-argument entry; args[0] is read only after the arity check passes.
     */
    public IRubyObject method__29$RUBY$popup_interval_equal_(final ThreadContext context, final IRubyObject inSelf, final IRubyObject[] args, final Block inBlock) {
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        return this.method__29$RUBY$popup_interval_equal_(context, inSelf, args[0], inBlock);
    }
    
    public IRubyObject class_1$RUBY$Configuration(final ThreadContext context, final IRubyObject inSelf, final IRubyObject[] args, final Block inBlock) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.class_1$RUBY$Configuration(context, inSelf, inBlock);
    }
    
    public IRubyObject __file__(final ThreadContext context, final IRubyObject inSelf, final IRubyObject[] args, final Block inBlock) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.__file__(context, inSelf, inBlock);
    }
    
    /**
     * Script entry used when the file is loaded. preLoad prepares the load context, and postLoad
     * runs in finally even when the body raises.
     */
    public IRubyObject load(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        try {
            RuntimeHelpers.preLoad(context, new String[0]);
            return this.__file__(context, self, args, block);
        }
        finally {
            RuntimeHelpers.postLoad(context);
        }
    }
    
    /**
     * Standalone launch. It builds a fresh runtime whose ARGV is args, then loads this script on
     * the runtime's top-level self. Only the definitions run; nothing here calls
     * Configuration.load.
     */
    public static void main(final String[] args) {
        final configuration script = new configuration();
        final RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        final Ruby runtime = Ruby.newInstance(config);
        script.load(runtime.getCurrentContext(), runtime.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }
    
    /**
     * Sets the thread's current file and position to the Ruby source, so errors raised afterwards
     * report that location.
     */
    private static void setPosition(final ThreadContext ctx, final int line) {
        ctx.setFileAndLine("src/configuration.rb", line);
    }
    
    /**
     * The index must be one of the 36 slots filled in the static block.
     */
    private static final ByteList getByteList(final int index) {
        return byteLists[index];
    }
    
    /**
     * Throws t unchanged. The unchecked cast to T lets a checked Throwable escape without a throws
     * clause. The RuntimeException return type only lets callers write throw rethrow(t); the
     * method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T)t;
    }
}
