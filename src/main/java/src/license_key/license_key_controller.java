/*
 * Defines the Ruby class LicenseKeyController on top of ApplicationController and provides its
 * method bodies as Java methods that a JRuby runtime calls. Running the script body wires the
 * class to LicenseKeyModel and LicenseKeyView, registers a document listener on the key text field
 * and defines the handlers. Those handlers load a stored key, validate it through
 * LicenseManager.instance, open buy and trial pages, save the key on OK and decide on unload
 * whether to exit. Every Ruby-level call goes through the callSites array by fixed index, so each
 * index used in a method body must match the name registered for it in the constructor. Instance
 * variables @options and @saved_license_key carry state from load to unload.
 */
package src.license_key;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyArray;
import org.jruby.RubyBoolean;
import org.jruby.RubyClass;
import org.jruby.RubyFixnum;
import org.jruby.RubyHash;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubyModule;
import org.jruby.RubyRegexp;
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
 * One instance holds the call-site, symbol and constant caches shared by every method body, so the
 * lazily built regexps and block body below are built once per instance.
 */
public class license_key_controller extends AbstractScript {

    /**
     * Built on the first trim_email_contents call and reused; the Ruby pattern matches "===" at
     * the start of any line of the text.
     */
    private RubyRegexp separatorRegexp;
    /**
     * Same pattern as separatorRegexp, built separately by the reject block so that each line
     * passed to it can be tested.
     */
    private RubyRegexp lineRegexp;
    /**
     * Cached by getTrimBlockBody so that each trim_email_contents call wraps the same block body.
     */
    private BlockBody trimBlockBody;
    /**
     * String literals looked up by index through getByteList; the eleven slots match the indices
     * the methods below pass in.
     */
    private static final ByteList[] byteLists = new ByteList[11];
    private final Class clazz;

    static {
        // Indices 0 and 1 name the model and view classes, 2 and 3 map the document event source
        // to its component, 5 and 6 are the buy and trial page targets, 7 and 9 are message
        // prefixes, 8 is the file mode and 10 is the newline used to split and rejoin key text.
        byteLists[0] = ByteList.create("LicenseKeyModel");
        byteLists[1] = ByteList.create("LicenseKeyView");
        byteLists[2] = ByteList.create("license_key_text.document");
        byteLists[3] = ByteList.create("license_key_text");
        byteLists[4] = ByteList.create("");
        byteLists[5] = ByteList.create("http://www.shop.example/buy");
        byteLists[6] = ByteList.create("http://www.shop.example/ks/trial");
        byteLists[7] = ByteList.create("Saving license key to ");
        byteLists[8] = ByteList.create("w");
        byteLists[9] = ByteList.create("License is valid. It will expire on ");
        byteLists[10] = ByteList.create("\n");
    }

    /**
     * Registers 135 call sites, one per Ruby method invocation in the bodies below, then sizes the
     * symbol and constant caches; any failure is rethrown unchecked.
     */
    public license_key_controller() {
        try {

            clazz = Class.forName("src.license_key.license_key_controller");
            // filename is an AbstractScript field naming the Ruby file this script stands for.
            filename = "src/license_key/license_key_controller.rb";

            // The array length must cover the highest index used by any method body, which is 134.
            CallSite[] callSites = new CallSite[135];

            // Each set* helper returns the array it filled, so the nested calls fill slots 6 down
            // to 0 (model, license_key_file, exists?, add_listener, set_close_action, set_view,
            // set_model) in one expression.
            callSites =
                    setFunctionalCallSite(
                        setFunctionalCallSite(
                            setFunctionalCallSite(
                                setFunctionalCallSite(
                                    setCallSite(
                                        setCallSite(
                                            setVariableCallSite(
                                                callSites, 6, "model"), 5, "license_key_file"), 4, "exists?"), 3, "add_listener"), 2, "set_close_action"), 1, "set_view"), 0, "set_model");

            // Attribute writers come in pairs such as 7 and 8: doAttrAsgn uses the first when the
            // receiver is another object and the second when it is self, so both slots must hold
            // the same name.
            setCallSite(callSites, 7, "license_key=");
            setVariableCallSite(callSites, 8, "license_key=");
            setCallSite(callSites, 9, "read");
            setCallSite(callSites, 10, "license_key_file");
            setVariableCallSite(callSites, 11, "model");
            setCallSite(callSites, 12, "license_key=");
            setVariableCallSite(callSites, 13, "license_key=");
            setVariableCallSite(callSites, 14, "validate_key_text");
            setVariableCallSite(callSites, 15, "model");
            setCallSite(callSites, 16, "license_key=");
            setVariableCallSite(callSites, 17, "license_key=");
            // Slots 7 through 24 serve load: reading or clearing the key, validating it and
            // signalling the view, with 19 to 24 handling the usage option.
            setFunctionalCallSite(callSites, 18, "signal");
            setCallSite(callSites, 19, "[]");
            setVariableCallSite(callSites, 20, "transfer");
            setCallSite(callSites, 21, "[]=");
            setVariableCallSite(callSites, 22, "[]=");
            setCallSite(callSites, 23, "[]");
            setFunctionalCallSite(callSites, 24, "signal");
            setCallSite(callSites, 25, "[]");
            setCallSite(callSites, 26, "==");
            setCallSite(callSites, 27, "[]");
            // Slots 25 to 31 serve unload; 28 to 31 build the chain java.lang.System.exit from the
            // innermost call outward.
            setCallSite(callSites, 28, "exit");
            setCallSite(callSites, 29, "System");
            setCallSite(callSites, 30, "lang");
            setVariableCallSite(callSites, 31, "java");
            // Slots 32 to 53 serve the buy link and slots 55 to 76 repeat the same layout for the
            // trial link: one group resolves URL under java.net, the other resolves Desktop under
            // org.jdesktop.jdic.desktop, each with a fallback slot for when the package lookup is
            // not a module.
            setCallSite(callSites, 32, "new");
            setCallSite(callSites, 33, "net");
            setCallSite(callSites, 34, "java");
            setCallSite(callSites, 35, "net");
            setCallSite(callSites, 36, "java");
            setFunctionalCallSite(callSites, 37, "URL");
            setCallSite(callSites, 38, "net");
            setCallSite(callSites, 39, "java");
            setCallSite(callSites, 40, "browse");
            setCallSite(callSites, 41, "desktop");
            setCallSite(callSites, 42, "jdic");
            setCallSite(callSites, 43, "jdesktop");
            setCallSite(callSites, 44, "org");
            setCallSite(callSites, 45, "desktop");
            setCallSite(callSites, 46, "jdic");
            setCallSite(callSites, 47, "jdesktop");
            setCallSite(callSites, 48, "org");
            setFunctionalCallSite(callSites, 49, "Desktop");
            setCallSite(callSites, 50, "desktop");
            setCallSite(callSites, 51, "jdic");
            setCallSite(callSites, 52, "jdesktop");
            setCallSite(callSites, 53, "org");
            setFunctionalCallSite(callSites, 54, "signal");
            setCallSite(callSites, 55, "new");
            setCallSite(callSites, 56, "net");
            setCallSite(callSites, 57, "java");
            setCallSite(callSites, 58, "net");
            setCallSite(callSites, 59, "java");
            setFunctionalCallSite(callSites, 60, "URL");
            setCallSite(callSites, 61, "net");
            setCallSite(callSites, 62, "java");
            setCallSite(callSites, 63, "browse");
            setCallSite(callSites, 64, "desktop");
            setCallSite(callSites, 65, "jdic");
            setCallSite(callSites, 66, "jdesktop");
            setCallSite(callSites, 67, "org");
            setCallSite(callSites, 68, "desktop");
            setCallSite(callSites, 69, "jdic");
            setCallSite(callSites, 70, "jdesktop");
            setCallSite(callSites, 71, "org");
            setFunctionalCallSite(callSites, 72, "Desktop");
            setCallSite(callSites, 73, "desktop");
            setCallSite(callSites, 74, "jdic");
            setCallSite(callSites, 75, "jdesktop");
            setCallSite(callSites, 76, "org");
            // Slots 77 to 80 serve the text-field handler and slot 81 is the alias_method call
            // made in the class body.
            setFunctionalCallSite(callSites, 77, "update_model");
            setVariableCallSite(callSites, 78, "view_model");
            setVariableCallSite(callSites, 79, "validate_key_text");
            setVariableCallSite(callSites, 80, "update_view");
            setFunctionalCallSite(callSites, 81, "alias_method");
            // Slots 82 to 93 serve ok_button_action_performed, with 84 holding the === used by its
            // case test.
            setCallSite(callSites, 82, "[]");
            setCallSite(callSites, 83, "[]");
            setCallSite(callSites, 84, "===");
            setCallSite(callSites, 85, "empty?");
            setCallSite(callSites, 86, "strip");
            setFunctionalCallSite(callSites, 87, "trim_email_contents");
            setCallSite(callSites, 88, "license_key");
            setVariableCallSite(callSites, 89, "view_model");
            setVariableCallSite(callSites, 90, "default_ok");
            setVariableCallSite(callSites, 91, "default_ok");
            setVariableCallSite(callSites, 92, "default_ok");
            setVariableCallSite(callSites, 93, "close");
            // Slots 94 to 102 serve default_ok: log, open, append, close.
            setCallSite(callSites, 94, "info");
            setCallSite(callSites, 95, "license_key_file");
            setCallSite(callSites, 96, "new");
            setCallSite(callSites, 97, "license_key_file");
            setCallSite(callSites, 98, "<<");
            setFunctionalCallSite(callSites, 99, "trim_email_contents");
            setCallSite(callSites, 100, "license_key");
            setVariableCallSite(callSites, 101, "view_model");
            setCallSite(callSites, 102, "close");
            // Slot 103 is the bare private call; slots 104 to 131 serve validate_key_text and 132
            // to 134 serve trim_email_contents.
            setVariableCallSite(callSites, 103, "private");
            setCallSite(callSites, 104, "validate_license");
            setCallSite(callSites, 105, "instance");
            setFunctionalCallSite(callSites, 106, "trim_email_contents");
            setCallSite(callSites, 107, "license_key");
            setVariableCallSite(callSites, 108, "model");
            setVariableCallSite(callSites, 109, "model");
            setCallSite(callSites, 110, "valid_license=");
            setVariableCallSite(callSites, 111, "valid_license=");
            setCallSite(callSites, 112, "license_can_expire?");
            setCallSite(callSites, 113, "instance");
            setVariableCallSite(callSites, 114, "model");
            setCallSite(callSites, 115, "expiration_date=");
            setVariableCallSite(callSites, 116, "expiration_date=");
            setCallSite(callSites, 117, "expiration_date");
            setCallSite(callSites, 118, "instance");
            setCallSite(callSites, 119, "expiration_date");
            setVariableCallSite(callSites, 120, "model");
            setVariableCallSite(callSites, 121, "model");
            setCallSite(callSites, 122, "status=");
            setVariableCallSite(callSites, 123, "status=");
            setCallSite(callSites, 124, "nice_expiration_date");
            setVariableCallSite(callSites, 125, "model");
            setVariableCallSite(callSites, 126, "model");
            setCallSite(callSites, 127, "valid_license=");
            setVariableCallSite(callSites, 128, "valid_license=");
            setVariableCallSite(callSites, 129, "model");
            setCallSite(callSites, 130, "status=");
            setVariableCallSite(callSites, 131, "status=");
            setCallSite(callSites, 132, "split");
            setCallSite(callSites, 133, "join");
            setCallSite(callSites, 134, "reject");

            this.callSites = callSites;

            // getSymbol indices 0 to 18 and getConstant indices 0 to 23 are used below, so these
            // cache sizes must grow if a new index is added.
            initSymbols(19);
            initConstants(24);

        } catch (Throwable t) {
            // rethrow lets checked exceptions leave a constructor that declares none.
            throw rethrow(t);
        }
    }

    /**
     * Entry point for the script body; it records position 0 and then runs the class definition.
     */
    @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject result = runtime.getNil();
        setPosition(context, 0);
        result = class_0$RUBY$LicenseKeyController(context, self, Block.NULL_BLOCK);

        return result;
    }

    /**
     * Opens or reopens LicenseKeyController under the current namespace with ApplicationController
     * as superclass, runs the class-level configuration calls and defines every Ruby method, which
     * the runtime binds to the Java methods named here.
     */
    public IRubyObject class_0$RUBY$LicenseKeyController(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject result = runtime.getNil();
        DynamicScope currentScope = context.getCurrentScope();
        currentScope.getValues();
        RubyClass superclass = RuntimeHelpers.prepareSuperClass(runtime, getConstant(context, "ApplicationController", 0));
        // result is still nil here, so the namespace is taken from the current context rather than
        // from an explicit outer module.
        RubyModule $class = RuntimeHelpers.prepareClassNamespace(context, result);
        $class = $class.defineOrGetClassUnder("LicenseKeyController", superclass);
        // Pushes the class frame; the finally block pops it with postCompiledClass even if a
        // definition raises.
        context.preCompiledClass($class, new String[0]);
        currentScope = context.getCurrentScope();
        // Local slots start as nil so that no Java null reaches Ruby code.
        Arrays.fill(currentScope.getValues(), result);
        try {
            setPosition(context, 1);
            // set_model and set_view receive the class names as fresh strings that share the
            // literal bytes.
            callSites[0].call(context, $class, $class, runtime.newStringShared(getByteList(0)));
            setPosition(context, 2);
            callSites[1].call(context, $class, $class, runtime.newStringShared(getByteList(1)));
            setPosition(context, 3);
            // Passes :close to set_close_action.
            callSites[2].call(context, $class, $class, getSymbol(runtime, 0, "close"));
            setPosition(context, 5);
            // Registers a listener of type :document whose components hash maps
            // "license_key_text.document" to "license_key_text", so edits to that field reach the
            // handlers defined below.
            callSites[3].call(
                    context,
                    $class,
                    $class,
                    RuntimeHelpers.constructHash(
                        runtime,
                        getSymbol(runtime, 1, "type"),
                        getSymbol(runtime, 2, "document"),
                        getSymbol(runtime, 3, "components"),
                        RuntimeHelpers.constructHash(runtime, runtime.newStringShared(getByteList(2)), runtime.newStringShared(getByteList(3)))));
            setPosition(context, 7);
            // load takes one optional parameter, options; the other defs take none except
            // trim_email_contents, which requires text.
            RuntimeHelpers.def(context, $class, this, "load", "method__1$RUBY$load", RuntimeHelpers.constructStringArray("options"), -1, 0, 1, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            setPosition(context, 31);
            RuntimeHelpers.def(context, $class, this, "unload", "method__2$RUBY$unload", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 45);
            RuntimeHelpers.def(context, $class, this, "buy_link_label_mouse_released", "method__3$RUBY$buy_link_label_mouse_released", RuntimeHelpers.constructStringArray("url"), 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            setPosition(context, 50);
            RuntimeHelpers.def(context, $class, this, "trial_link_label_mouse_entered", "method__4$RUBY$trial_link_label_mouse_entered", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 54);
            RuntimeHelpers.def(context, $class, this, "trial_link_label_mouse_released", "method__5$RUBY$trial_link_label_mouse_released", RuntimeHelpers.constructStringArray("url"), 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            setPosition(context, 59);
            RuntimeHelpers.def(context, $class, this, "license_key_text_insert_update", "method__6$RUBY$license_key_text_insert_update", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 64);
            // license_key_text_remove_update becomes another name for
            // license_key_text_insert_update, so deletions and insertions in the key field run the
            // same update-and-validate path.
            callSites[81].call(context, $class, $class, getSymbol(runtime, 14, "license_key_text_remove_update"), getSymbol(runtime, 15, "license_key_text_insert_update"));
            setPosition(context, 66);
            RuntimeHelpers.def(context, $class, this, "ok_button_action_performed", "method__7$RUBY$ok_button_action_performed", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 82);
            RuntimeHelpers.def(context, $class, this, "default_ok", "method__8$RUBY$default_ok", RuntimeHelpers.constructStringArray("file"), 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            setPosition(context, 90);
            // A bare private call with no arguments makes every def after it private, namely
            // validate_key_text and trim_email_contents.
            callSites[103].call(context, $class, $class);
            setPosition(context, 91);
            RuntimeHelpers.def(context, $class, this, "validate_key_text", "method__9$RUBY$validate_key_text", RuntimeHelpers.constructStringArray("valid", "message"), 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            setPosition(context, 107);
            // The value of the last def is the value of the class body.
            return RuntimeHelpers.def(context, $class, this, "trim_email_contents", "method__10$RUBY$trim_email_contents", RuntimeHelpers.constructStringArray("text", "lines", "in_key"), 1, 1, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
        } finally {
            context.postCompiledClass();
        }
    }

    /**
     * Stores the options, fills the model from the key file when that file exists, validates the
     * key, clears the model's license_key, signals set_initial_license_key, passes a :usage option
     * on to the view, and marks the key as not yet saved.
     */
    @JRubyMethod(name = "load", frame = true, required = 0, optional = 1, rest = false)
    public IRubyObject method__1$RUBY$load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject result = runtime.getNil();
        // The count check only runs for two or more arguments, since zero or one is always valid.
        if (args.length > 1) {
            Arity.checkArgumentCount(runtime, args, 0, 1);
        }
        IRubyObject options;
        // A missing argument becomes a new empty hash, so @options[:usage] later reads nil instead
        // of failing on nil.
        if (args.length > 0) {
            options = args[0];
        } else {
            options = RubyHash.newHash(runtime);
        }

        setPosition(context, 8);
        RuntimeHelpers.setInstanceVariable(options, self, "@options");
        setPosition(context, 9);
        // Checks File.exists? on Configuration.license_key_file; the path is fetched again below
        // for the read.
        if (callSites[4].call(context, self, getConstant(context, "File", 1), callSites[5].call(context, self, getConstant(context, "Configuration", 2))).isTrue()) {
            setPosition(context, 11);
            result = callSites[6].call(context, self, self);
            // The file contents are assigned with no trimming here; trimming happens inside
            // validate_key_text.
            RuntimeHelpers.doAttrAsgn(result, result != self ? callSites[7] : callSites[8], callSites[9].call(context, self, getConstant(context, "File", 3), callSites[10].call(context, self, getConstant(context, "Configuration", 4))), context, self);
        } else {
            setPosition(context, 13);
            result = callSites[11].call(context, self, self);
            // With no key file the model's license_key becomes the string at index 4.
            RuntimeHelpers.doAttrAsgn(result, result != self ? callSites[12] : callSites[13], runtime.newStringShared(getByteList(4)), context, self);
        }
        setPosition(context, 15);
        // Validation runs while the model still holds the key read from the file, so
        // valid_license, expiration_date and status reflect it.
        callSites[14].call(context, self, self);
        setPosition(context, 19);
        result = callSites[15].call(context, self, self);
        // After validation the model's license_key is set to the index-4 string before
        // set_initial_license_key is signalled.
        RuntimeHelpers.doAttrAsgn(result, result != self ? callSites[16] : callSites[17], runtime.newStringShared(getByteList(4)), context, self);
        setPosition(context, 21);
        callSites[18].call(context, self, self, getSymbol(runtime, 4, "set_initial_license_key"));
        setPosition(context, 23);
        // Only a truthy :usage entry is copied into transfer[:usage] and followed by a
        // set_usage_text signal.
        if (callSites[19].call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@options"), getSymbol(runtime, 5, "usage")).isTrue()) {
            setPosition(context, 24);
            result = callSites[20].call(context, self, self);
            RuntimeHelpers.doAttrAsgn(result, result != self ? callSites[21] : callSites[22], getSymbol(runtime, 6, "usage"), callSites[23].call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@options"), getSymbol(runtime, 7, "usage")), context, self);
            setPosition(context, 25);
            callSites[24].call(context, self, self, getSymbol(runtime, 8, "set_usage_text"));
        }
        setPosition(context, 28);
        RubyBoolean saved = runtime.getFalse();
        context.pollThreadEvents();
        // @saved_license_key starts false and only default_ok sets it to true; unload reads it.
        return RuntimeHelpers.setInstanceVariable(saved, self, "@saved_license_key");
    }

    @JRubyMethod(name = "unload", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__2$RUBY$unload(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject result = runtime.getNil();
        setPosition(context, 33);
        result = callSites[25].call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@options"), getSymbol(runtime, 9, "usage"));
        if (result.isTrue()) {
            // The equality test only runs when :usage is truthy, the same short circuit as Ruby's
            // and.
            result = callSites[26].call(context, self, callSites[27].call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@options"), getSymbol(runtime, 10, "usage")), getSymbol(runtime, 11, "register_now"));
        }
        if (!result.isTrue()) {
            // This is the or branch: with usage :register_now and nothing saved, result stays true
            // and unload returns nil, while with usage :other and nothing saved it falls through
            // to the exit.
            result = RuntimeHelpers.getInstanceVariable(self, runtime, "@saved_license_key");
        }
        if (result.isTrue()) {
            setPosition(context, 34);
            result = runtime.getNil();
            context.pollThreadEvents();
        } else {
            // Without a saved key the application exits
            setPosition(context, 36);
            // Exit status is zero.
            result = callSites[28].call(context, self, callSites[29].call(context, self, callSites[30].call(context, self, callSites[31].call(context, self, self))), RubyFixnum.zero(runtime));
        }
        return result;
    }

    /**
     * Builds a URL from the buy page string at index 5 and passes it to Desktop.browse.
     */
    @JRubyMethod(name = "buy_link_label_mouse_released", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__3$RUBY$buy_link_label_mouse_released(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject result = runtime.getNil();
        setPosition(context, 46);
        // If java.net resolves to a module, URL is fetched as a constant from it; otherwise URL is
        // called as a method on that package object; either way new receives the string.
        result =
            callSites[32].call(
                context,
                self,
                RuntimeHelpers.checkIsModule(callSites[33].call(context, self, callSites[34].call(context, self, getConstant(context, "Java", 5)))) instanceof RubyModule ? ((RubyModule) callSites[35].call(context, self, callSites[36].call(context, self, getConstant(context, "Java", 6)))).fastGetConstantFrom("URL") : callSites[37].call(context, self, callSites[38].call(context, self, callSites[39].call(context, self, getConstant(context, "Java", 7)))),
                runtime.newStringShared(getByteList(5)));
        setPosition(context, 47);
        // Desktop is resolved the same way under org.jdesktop.jdic.desktop, and browse receives
        // the URL built just above.
        result =
            callSites[40].call(
                context,
                self,
                RuntimeHelpers.checkIsModule(callSites[41].call(context, self, callSites[42].call(context, self, callSites[43].call(context, self, callSites[44].call(context, self, getConstant(context, "Java", 8)))))) instanceof RubyModule ? ((RubyModule) callSites[45].call(context, self, callSites[46].call(context, self, callSites[47].call(context, self, callSites[48].call(context, self, getConstant(context, "Java", 9)))))).fastGetConstantFrom("Desktop") : callSites[49].call(
                    context,
                    self,
                    callSites[50].call(
                        context,
                        self,
                        callSites[51].call(
                            context,
                            self,
                            callSites[52].call(
                                context,
                                self,
                                callSites[53].call(context, self, getConstant(context, "Java", 10)))))),
                result);
        return result;
    }

    /**
     * Only signals :hand_cursor to the view; the value of signal is returned.
     */
    @JRubyMethod(name = "trial_link_label_mouse_entered", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__4$RUBY$trial_link_label_mouse_entered(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject result = runtime.getNil();
        setPosition(context, 51);
        result = callSites[54].call(context, self, self, getSymbol(runtime, 12, "hand_cursor"));
        return result;
    }

    /**
     * Same flow as the buy handler but with the trial page string at index 6.
     */
    @JRubyMethod(name = "trial_link_label_mouse_released", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__5$RUBY$trial_link_label_mouse_released(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject result = runtime.getNil();
        setPosition(context, 55);
        result =
            callSites[55].call(
                context,
                self,
                RuntimeHelpers.checkIsModule(callSites[56].call(context, self, callSites[57].call(context, self, getConstant(context, "Java", 11)))) instanceof RubyModule ? ((RubyModule) callSites[58].call(context, self, callSites[59].call(context, self, getConstant(context, "Java", 12)))).fastGetConstantFrom("URL") : callSites[60].call(context, self, callSites[61].call(context, self, callSites[62].call(context, self, getConstant(context, "Java", 13)))),
                runtime.newStringShared(getByteList(6)));
        setPosition(context, 56);
        result =
            callSites[63].call(
                context,
                self,
                RuntimeHelpers.checkIsModule(callSites[64].call(context, self, callSites[65].call(context, self, callSites[66].call(context, self, callSites[67].call(context, self, getConstant(context, "Java", 14)))))) instanceof RubyModule ? ((RubyModule) callSites[68].call(context, self, callSites[69].call(context, self, callSites[70].call(context, self, callSites[71].call(context, self, getConstant(context, "Java", 15)))))).fastGetConstantFrom("Desktop") : callSites[72].call(
                    context,
                    self,
                    callSites[73].call(
                        context,
                        self,
                        callSites[74].call(
                            context,
                            self,
                            callSites[75].call(
                                context,
                                self,
                                callSites[76].call(context, self, getConstant(context, "Java", 16)))))),
                result);
        return result;
    }

    /**
     * Copies the view model's value into the model's license_key through update_model, revalidates
     * it, then pushes model changes back with update_view; through the alias this also runs when
     * text is removed.
     */
    @JRubyMethod(name = "license_key_text_insert_update", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__6$RUBY$license_key_text_insert_update(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject result = runtime.getNil();
        setPosition(context, 60);
        callSites[77].call(context, self, self, callSites[78].call(context, self, self), getSymbol(runtime, 13, "license_key"));
        setPosition(context, 61);
        callSites[79].call(context, self, self);
        setPosition(context, 62);
        result = callSites[80].call(context, self, self);
        return result;
    }

    /**
     * Decides whether to save the key and then always calls close.
     */
    @JRubyMethod(name = "ok_button_action_performed", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__7$RUBY$ok_button_action_performed(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject result = runtime.getNil();
        setPosition(context, 67);
        // Without a truthy :usage entry the key is saved unconditionally.
        if (callSites[82].call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@options"), getSymbol(runtime, 16, "usage")).isTrue()) {
            setPosition(context, 68);
            IRubyObject compare = callSites[83].call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@options"), getSymbol(runtime, 17, "usage"));
            context.pollThreadEvents();
            setPosition(context, 69);
            // case usage when :register_now: the test is :register_now === usage through slot 84.
            if (RuntimeHelpers.invokeEqqForCaseWhen(getSymbol(runtime, 18, "register_now"), compare, callSites[84], context, self).isTrue()) {
                setPosition(context, 70);
                // Under :register_now the key is saved only when trimming and then stripping the
                // view model's license_key leaves a non-empty string, so a key of only spaces and
                // newlines is not written.
                if (!callSites[85].call(context, self, callSites[86].call(context, self, callSites[87].call(context, self, self, callSites[88].call(context, self, callSites[89].call(context, self, self))))).isTrue()) {
                    setPosition(context, 71);
                    callSites[90].call(context, self, self);
                }
            } else {
                setPosition(context, 74);
                // Any other usage value saves without checking for an empty key.
                callSites[91].call(context, self, self);
            }
        } else {
            setPosition(context, 77);
            callSites[92].call(context, self, self);
        }
        setPosition(context, 79);
        // close runs on every path, after any save has finished.
        result = callSites[93].call(context, self, self);
        return result;
    }

    /**
     * Logs the target path, writes the trimmed key to Configuration.license_key_file in "w" mode,
     * closes the file and marks the key as saved.
     */
    @JRubyMethod(name = "default_ok", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__8$RUBY$default_ok(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject file = runtime.getNil();
        setPosition(context, 83);
        // The message is the index-7 prefix followed by the path converted with asString.
        callSites[94].call(context, self, getConstant(context, "LOGGER", 17), runtime.newString().append(runtime.newStringShared(getByteList(7))).append(callSites[95].call(context, self, getConstant(context, "Configuration", 18)).asString()));
        setPosition(context, 84);
        // Mode "w" truncates any existing key file, so the new text replaces the old one.
        file = callSites[96].call(context, self, getConstant(context, "File", 19), callSites[97].call(context, self, getConstant(context, "Configuration", 20)), runtime.newStringShared(getByteList(8)));
        setPosition(context, 85);
        // file << trim_email_contents(view_model.license_key): the text written is the same
        // trimmed form that validate_key_text checks.
        callSites[98].call(context, self, file, callSites[99].call(context, self, self, callSites[100].call(context, self, callSites[101].call(context, self, self))));
        setPosition(context, 86);
        callSites[102].call(context, self, file);
        setPosition(context, 87);
        // The flag is set only after close returns, so an exception while opening or writing
        // leaves @saved_license_key as it was.
        RubyBoolean saved = runtime.getTrue();
        context.pollThreadEvents();
        return RuntimeHelpers.setInstanceVariable(saved, self, "@saved_license_key");
    }

    /**
     * Unpacks valid, message from LicenseManager.instance.validate_license(trimmed model key) and
     * writes the outcome to the model: on success the validity, an expiration date and a status
     * line; on failure the validity and the message as status.
     */
    @JRubyMethod(name = "validate_key_text", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__9$RUBY$validate_key_text(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject result = runtime.getNil();
        IRubyObject valid = runtime.getNil();
        IRubyObject message = runtime.getNil();
        setPosition(context, 92);
        // aryToAry with the multiple-assignment wrapper turns a non-array result into a
        // one-element array, so a bare true gives valid = true and message = nil.
        RubyArray tmpArray =
            RuntimeHelpers.ensureMultipleAssignableRubyArray(
                RuntimeHelpers.aryToAry(
                    callSites[104].call(
                        context,
                        self,
                        callSites[105].call(context, self, getConstant(context, "LicenseManager", 21)),
                        callSites[106].call(
                            context,
                            self,
                            self,
                            callSites[107].call(
                                context,
                                self,
                                callSites[108].call(
                                    context,
                                    self,
                                    self))))),
                runtime,
                true);
        // Missing entries become nil instead of raising, so an empty array gives valid = nil and
        // takes the failure branch.
        valid = RuntimeHelpers.arrayEntryOrNil(tmpArray, runtime.getNil(), 0);
        message = RuntimeHelpers.arrayEntryOrNil(tmpArray, runtime.getNil(), 1);
        setPosition(context, 93);
        if (valid.isTrue()) {
            setPosition(context, 94);
            result = callSites[109].call(context, self, self);
            RuntimeHelpers.doAttrAsgn(result, result != self ? callSites[110] : callSites[111], valid, context, self);
            setPosition(context, 95);
            // expiration_date is copied from LicenseManager.instance only when license_can_expire?
            // is truthy.
            if (callSites[112].call(context, self, callSites[113].call(context, self, getConstant(context, "LicenseManager", 22))).isTrue()) {
                result = callSites[114].call(context, self, self);
                RuntimeHelpers.doAttrAsgn(result, result != self ? callSites[115] : callSites[116], callSites[117].call(context, self, callSites[118].call(context, self, getConstant(context, "LicenseManager", 23))), context, self);
            }
            setPosition(context, 96);
            // The test reads the model's expiration_date, not the manager's, and sets status to
            // "License is valid. It will expire on " plus model.nice_expiration_date.
            if (callSites[119].call(context, self, callSites[120].call(context, self, self)).isTrue()) {
                result = callSites[121].call(context, self, self);
                result = RuntimeHelpers.doAttrAsgn(result, result != self ? callSites[122] : callSites[123], runtime.newString().append(runtime.newStringShared(getByteList(9))).append(callSites[124].call(context, self, callSites[125].call(context, self, self)).asString()), context, self);
            } else {
                // With no expiration date the status is left as it was and the method returns nil.
                result = runtime.getNil();
            }
        } else {
            setPosition(context, 98);
            result = callSites[126].call(context, self, self);
            // valid, which is false or nil here, is still written so the model never keeps an
            // earlier true.
            RuntimeHelpers.doAttrAsgn(result, result != self ? callSites[127] : callSites[128], valid, context, self);
            setPosition(context, 99);
            result = callSites[129].call(context, self, self);
            // The result of the status assignment is returned.
            result = RuntimeHelpers.doAttrAsgn(result, result != self ? callSites[130] : callSites[131], message, context, self);
        }
        return result;
    }

    /**
     * Returns text unchanged unless one of its lines starts with "===", in which case it keeps
     * only the lines between separator lines and joins them with "\n".
     */
    @JRubyMethod(name = "trim_email_contents", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__10$RUBY$trim_email_contents(ThreadContext context, IRubyObject self, IRubyObject text, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject result = runtime.getNil();
        // Scope slots: 0 = text, 1 = lines, 2 = in_key
        DynamicScope currentScope = context.getCurrentScope();
        // Slots 1 and 2 must start as nil because the reject block reads slot 2 through its
        // captured scope.
        Arrays.fill(currentScope.getValues(), runtime.getNil());
        currentScope.setValueZeroDepthZero(text);
        setPosition(context, 108);
        if (separatorRegexp == null) {
            separatorRegexp = RubyRegexp.newRegexp(runtime, "^===", 0);
        }
        // In Ruby ^ matches after any newline, so "Dear user\n=== KEY ===" matches even though the
        // text does not start with "===".
        if (RuntimeHelpers.match3(separatorRegexp, currentScope.getValueZeroDepthZeroOrNil(runtime.getNil()), context).isTrue()) {
            setPosition(context, 109);
            // lines = text.split("\n") goes into slot 1.
            currentScope.setValueOneDepthZero(callSites[132].call(context, self, currentScope.getValueZeroDepthZeroOrNil(runtime.getNil()), runtime.newStringShared(getByteList(10))));
            setPosition(context, 110);
            RubyBoolean inKey = runtime.getFalse();
            context.pollThreadEvents();
            // in_key starts false and lives in slot 2 so that each block call can read and flip
            // it.
            currentScope.setValueTwoDepthZero(inKey);
            setPosition(context, 111);
            // lines.reject { |line| ... }.join("\n"). Example: "Hi\n=== KEY ===\nABC\nDEF\n=== END
            // ===\nBye" drops Hi (outside), both separators and Bye, and returns "ABC\nDEF".
            result =
                    callSites[133].call(
                        context,
                        self,
                        callSites[134].callIter(
                            context,
                            self,
                            currentScope.getValueOneDepthZeroOrNil(runtime.getNil()),
                            RuntimeHelpers.createBlock(context, self, getTrimBlockBody(context))),
                        runtime.newStringShared(getByteList(10)));
        } else {
            setPosition(context, 120);
            // Text with no separator line is returned as the same object, with no split or strip.
            result = currentScope.getValueZeroDepthZeroOrNil(runtime.getNil());
        }
        return result;
    }

    // Rejects each separator line, flipping in_key, and every line outside the key block
    public IRubyObject block_0$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject line) {
        // A truthy return means reject drops the line.
        Ruby runtime = context.getRuntime();
        IRubyObject result = runtime.getNil();
        DynamicScope currentScope = context.getCurrentScope();

        // A redo inside the block is caught and the loop reruns the body for the same line.
        while (true) {
            try {
                setPosition(context, 112);
                if (lineRegexp == null) {
                    lineRegexp = RubyRegexp.newRegexp(runtime, "^===", 0);
                }
                if (RuntimeHelpers.match3(lineRegexp, line, context).isTrue()) {
                    setPosition(context, 113);
                    // The next captured scope is trim_email_contents's scope, so in_key in its
                    // slot 2 flips on every separator line; a lone separator leaves in_key true
                    // for every line after it.
                    currentScope.getNextCapturedScope().setValueTwoDepthZero(RuntimeHelpers.negate((currentScope.getNextCapturedScope().getValueTwoDepthZeroOrNil(runtime.getNil())), runtime));
                    setPosition(context, 114);
                    // Separator lines are always dropped.
                    result = runtime.getTrue();
                    context.pollThreadEvents();
                } else {
                    setPosition(context, 116);
                    // Ordinary lines are dropped when in_key is false and kept when it is true.
                    result = RuntimeHelpers.negate((currentScope.getNextCapturedScope().getValueTwoDepthZeroOrNil(runtime.getNil())), runtime);
                }
                return result;
            } catch (JumpException.RedoJump rj) {
            }
        }
    }

    /**
     * Creates the block body on first use with one parameter, line, and caches it in the field;
     * later calls return the cached body.
     */
    private BlockBody getTrimBlockBody(ThreadContext context) {
        BlockBody trimBlockBody = this.trimBlockBody;
        if (trimBlockBody == null) {
            trimBlockBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_0$RUBY$__block__", 1, RuntimeHelpers.constructStringArray("line"), false, 2, true);
            this.trimBlockBody = trimBlockBody;
        }

        return trimBlockBody;
    }

    /**
     * Array-argument form used when arguments arrive as an array; it rejects any argument and
     * delegates to the fixed-arity form, as do the similar overloads below.
     */
    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);

        return __file__(context, self, block);
    }

    public IRubyObject class_0$RUBY$LicenseKeyController(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);

        return class_0$RUBY$LicenseKeyController(context, self, block);
    }

    /**
     * Raises an ArgumentError through Arity when any argument is passed, before unload runs.
     */
    public IRubyObject method__2$RUBY$unload(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);

        return method__2$RUBY$unload(context, self, block);
    }

    public IRubyObject method__3$RUBY$buy_link_label_mouse_released(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);

        return method__3$RUBY$buy_link_label_mouse_released(context, self, block);
    }

    public IRubyObject method__4$RUBY$trial_link_label_mouse_entered(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);

        return method__4$RUBY$trial_link_label_mouse_entered(context, self, block);
    }

    public IRubyObject method__5$RUBY$trial_link_label_mouse_released(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);

        return method__5$RUBY$trial_link_label_mouse_released(context, self, block);
    }

    public IRubyObject method__6$RUBY$license_key_text_insert_update(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);

        return method__6$RUBY$license_key_text_insert_update(context, self, block);
    }

    public IRubyObject method__7$RUBY$ok_button_action_performed(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);

        return method__7$RUBY$ok_button_action_performed(context, self, block);
    }

    public IRubyObject method__8$RUBY$default_ok(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);

        return method__8$RUBY$default_ok(context, self, block);
    }

    public IRubyObject method__9$RUBY$validate_key_text(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);

        return method__9$RUBY$validate_key_text(context, self, block);
    }

    /**
     * Exactly one argument is required, so args[0] is always present when the delegate runs.
     */
    public IRubyObject method__10$RUBY$trim_email_contents(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);

        return method__10$RUBY$trim_email_contents(context, self, args[0], block);
    }

    /**
     * Runs the script body between preLoad and postLoad; postLoad also runs when the body throws,
     * and the throwable then propagates unchanged.
     */
    public IRubyObject load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        try {
            RuntimeHelpers.preLoad(context, new String[]{});
            IRubyObject __output__ = __file__(context, self, args, block);

            RuntimeHelpers.postLoad(context);

            return __output__;
        } catch (Throwable t) {
            RuntimeHelpers.postLoad(context);
            throw t;
        }

    }

    /**
     * Runs the script in a fresh runtime with the command-line arguments as ARGV; this only
     * defines the class, with the top-level object as self.
     */
    public static void main(String[] args) {
        license_key_controller controller = new license_key_controller();
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        Ruby runtime = Ruby.newInstance(config);

        controller.load(runtime.getCurrentContext(), runtime.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }

    /**
     * Shares one ByteList per literal; each newStringShared call still wraps it in a new Ruby
     * string.
     */
    private static final ByteList getByteList(int index) {
        return byteLists[index];
    }

    /**
     * Records the Ruby file name and line so that backtraces and errors raised by the calls that
     * follow point to that line.
     */
    private static void setPosition(ThreadContext context, int lineNumber) {
        context.setFileAndLine("src/license_key/license_key_controller.rb", lineNumber);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any throwable, checked or not, leaves
        // unchanged; the RuntimeException return type lets callers write throw rethrow(t) so Java
        // sees the branch end.
        throw (T) thrown;
    }

}
