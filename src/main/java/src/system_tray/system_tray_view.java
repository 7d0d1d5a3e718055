/*
 * Defines the Ruby class SystemTrayView, a subclass of ApplicationView, whose methods put an icon
 * with a popup menu into the desktop system tray. Running the script goes from the Java load
 * method through __file__, which brings in Java classes with include_class and then runs the class
 * body. The class body declares the menu-item accessors, binds the model's next_update_text to the
 * next-update item's text, and defines five methods. Calling load on a view then picks one of two
 * builders from should_use_java16_jdic?: one uses java.awt menus on the java.awt tray, the other
 * uses Swing menus on the JDIC tray. Both builders assign the same instance variables, so readers
 * of the accessors need not know which path ran.
 */
package src.system_tray;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyBoolean;
import org.jruby.RubyClass;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubyModule;
import org.jruby.RubyString;
import org.jruby.anno.JRubyMethod;
import org.jruby.ast.executable.AbstractScript;
import org.jruby.internal.runtime.methods.CallConfiguration;
import org.jruby.javasupport.util.RuntimeHelpers;
import org.jruby.runtime.Arity;
import org.jruby.runtime.Block;
import org.jruby.runtime.CallSite;
import org.jruby.runtime.DynamicScope;
import org.jruby.runtime.ThreadContext;
import org.jruby.runtime.builtin.IRubyObject;
import org.jruby.util.ByteList;

public class system_tray_view extends AbstractScript {

    /**
     * Holds this class's own Class object, looked up by its fully qualified name in the
     * constructor.
     */
    private final Class selfClass;
    /**
     * String constants for the script, 31 slots indexed 0 to 30, all filled by the static
     * initializer before any instance exists. Each value is a class name passed to include_class,
     * a menu label, a component name or an image path.
     */
    private static final ByteList[] byteLists = new ByteList[31];

    /**
     * Fills the call-site table so that getCallSite(n) dispatches the Ruby method name paired with
     * n here. Any failure is rethrown unchanged through rethrow, so a checked exception escapes
     * without being declared.
     */
    public system_tray_view() {
        try {
            selfClass = Class.forName("src.system_tray.system_tray_view");
            filename = "src/system_tray/system_tray_view.rb";
            // Each setter stores one site and returns the same array, so the nesting runs from the
            // innermost call outward. The innermost call creates the 327-slot array, indices 0 to
            // 326, and this chain fills 199 to 326. For example, 325 is create_native_components
            // and 326 is create_external_components, both used by load.
            CallSite[] sites = setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setFunctionalCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setFunctionalCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setFunctionalCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setFunctionalCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setFunctionalCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setFunctionalCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setFunctionalCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setFunctionalCallSite(setCallSite(setCallSite(setFunctionalCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setFunctionalCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setFunctionalCallSite(setVariableCallSite(setVariableCallSite(new CallSite[327],
                    326, "create_external_components"), 325, "create_native_components"), 324,
                    "should_use_java16_jdic?"), 323, "add_tray_icon"), 322, "new"), 321, "new"), 320,
                    "default_system_tray"), 319, "org"), 318, "rubyforge"), 317, "rawr"), 316, "Main"), 315, "org"),
                    314, "rubyforge"), 313, "rawr"), 312, "org"), 311, "rubyforge"), 310, "rawr"), 309, "get_resource"),
                    308, "org"), 307, "rubyforge"), 306, "rawr"), 305, "Main"), 304, "org"), 303, "rubyforge"), 302,
                    "rawr"), 301, "org"), 300, "rubyforge"), 299, "rawr"), 298, "get_resource"), 297, "on_linux?"), 296,
                    "add"), 295, "name="), 294, "name="), 293, "Key"), 292, "symbol_to_code"), 291, "new"), 290,
                    "javax"), 289, "swing"), 288, "JSeparator"), 287, "new"), 286, "add"), 285, "add"), 284, "name="),
                    283, "name="), 282, "Key"), 281, "symbol_to_code"), 280, "new"), 279, "Key"), 278, "symbol_to_code"),
                    277, "new"), 276, "javax"), 275, "swing"), 274, "JSeparator"), 273, "new"), 272, "add"), 271,
                    "on_osx?"), 270, "add"), 269, "name="), 268, "name="), 267, "Key"), 266, "symbol_to_code"), 265,
                    "new"), 264, "instance"), 263, "license_can_expire?"), 262, "license_key_file"), 261, "instance"),
                    260, "valid_license_file?"), 259, "add"), 258, "name="), 257, "name="), 256, "Key"), 255,
                    "symbol_to_code"), 254, "new"), 253, "add"), 252, "name="), 251, "name="), 250, "Key"), 249,
                    "symbol_to_code"), 248, "new"), 247, "add"), 246, "name="), 245, "name="), 244, "Key"), 243,
                    "symbol_to_code"), 242, "new"), 241, "add"), 240, "Key"), 239, "symbol_to_code"), 238, "mnemonic="),
                    237, "mnemonic="), 236, "new"), 235, "javax"), 234, "swing"), 233, "JSeparator"), 232, "new"), 231,
                    "add"), 230, "add"), 229, "name="), 228, "name="), 227, "Key"), 226, "symbol_to_code"), 225, "new"),
                    224, "add"), 223, "name="), 222, "name="), 221, "Key"), 220, "symbol_to_code"), 219, "new"), 218,
                    "add"), 217, "name="), 216, "name="), 215, "Key"), 214, "symbol_to_code"), 213, "new"), 212,
                    "javax"), 211, "swing"), 210, "JSeparator"), 209, "new"), 208, "add"), 207, "add"), 206, "enabled="),
                    205, "enabled="), 204, "new"), 203, "new"), 202, "add"), 201, "new"), 200, "getImage"), 199, "java");
            // Continues filling the same array with indices 71 to 198. These are mostly the
            // java.awt item, shortcut, tray and icon sites used by create_native_components.
            CallSite[] moreSites = setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setFunctionalCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setFunctionalCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setFunctionalCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setFunctionalCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setFunctionalCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setFunctionalCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(sites,
                    198, "awt"), 197, "TrayIcon"), 196, "new"), 195, "java"), 194, "awt"), 193, "SystemTray"), 192,
                    "system_tray"), 191, "org"), 190, "rubyforge"), 189, "rawr"), 188, "Main"), 187, "org"), 186,
                    "rubyforge"), 185, "rawr"), 184, "org"), 183, "rubyforge"), 182, "rawr"), 181, "get_resource"), 180,
                    "org"), 179, "rubyforge"), 178, "rawr"), 177, "Main"), 176, "org"), 175, "rubyforge"), 174, "rawr"),
                    173, "org"), 172, "rubyforge"), 171, "rawr"), 170, "get_resource"), 169, "on_linux?"), 168, "add"),
                    167, "name="), 166, "name="), 165, "Key"), 164, "symbol_to_code"), 163, "java"), 162, "awt"), 161,
                    "MenuShortcut"), 160, "new"), 159, "java"), 158, "awt"), 157, "MenuItem"), 156, "new"), 155,
                    "addSeparator"), 154, "add"), 153, "name="), 152, "name="), 151, "Key"), 150, "symbol_to_code"),
                    149, "java"), 148, "awt"), 147, "MenuShortcut"), 146, "new"), 145, "java"), 144, "awt"), 143,
                    "MenuItem"), 142, "new"), 141, "Key"), 140, "symbol_to_code"), 139, "java"), 138, "awt"), 137,
                    "MenuShortcut"), 136, "new"), 135, "java"), 134, "awt"), 133, "MenuItem"), 132, "new"), 131,
                    "javax"), 130, "swing"), 129, "JSeparator"), 128, "new"), 127, "add"), 126, "on_osx?"), 125, "add"),
                    124, "name="), 123, "name="), 122, "Key"), 121, "symbol_to_code"), 120, "java"), 119, "awt"), 118,
                    "MenuShortcut"), 117, "new"), 116, "java"), 115, "awt"), 114, "MenuItem"), 113, "new"), 112,
                    "instance"), 111, "license_can_expire?"), 110, "license_key_file"), 109, "instance"), 108,
                    "valid_license_file?"), 107, "add"), 106, "name="), 105, "name="), 104, "Key"), 103,
                    "symbol_to_code"), 102, "java"), 101, "awt"), 100, "MenuShortcut"), 99, "new"), 98, "java"), 97,
                    "awt"), 96, "MenuItem"), 95, "new"), 94, "add"), 93, "name="), 92, "name="), 91, "Key"), 90,
                    "symbol_to_code"), 89, "java"), 88, "awt"), 87, "MenuShortcut"), 86, "new"), 85, "java"), 84, "awt"),
                    83, "MenuItem"), 82, "new"), 81, "add"), 80, "name="), 79, "name="), 78, "Key"), 77,
                    "symbol_to_code"), 76, "java"), 75, "awt"), 74, "MenuShortcut"), 73, "new"), 72, "java"), 71, "awt");
            // Fills the last block, 0 to 70, and publishes the finished table in callSites. Across
            // the three chains each index is set exactly once. Index 0 and index 324 both name
            // should_use_java16_jdic?: the first is used by __file__, the second by load.
            callSites = setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setFunctionalCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setFunctionalCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setFunctionalCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(moreSites,
                    70, "MenuItem"), 69, "new"), 68, "add"), 67, "java"), 66, "awt"), 65, "Menu"), 64, "new"), 63,
                    "addSeparator"), 62, "add"), 61, "name="), 60, "name="), 59, "Key"), 58, "symbol_to_code"), 57,
                    "java"), 56, "awt"), 55, "MenuShortcut"), 54, "new"), 53, "java"), 52, "awt"), 51, "MenuItem"), 50,
                    "new"), 49, "add"), 48, "name="), 47, "name="), 46, "Key"), 45, "symbol_to_code"), 44, "java"), 43,
                    "awt"), 42, "MenuShortcut"), 41, "new"), 40, "java"), 39, "awt"), 38, "MenuItem"), 37, "new"), 36,
                    "add"), 35, "name="), 34, "name="), 33, "Key"), 32, "symbol_to_code"), 31, "java"), 30, "awt"), 29,
                    "MenuShortcut"), 28, "new"), 27, "java"), 26, "awt"), 25, "MenuItem"), 24, "new"), 23,
                    "addSeparator"), 22, "add"), 21, "enabled="), 20, "enabled="), 19, "label"), 18, "label="), 17,
                    "label="), 16, "java"), 15, "awt"), 14, "MenuItem"), 13, "new"), 12, "java"), 11, "awt"), 10,
                    "PopupMenu"), 9, "new"), 8, "map"), 7, "attr_accessor"), 6, "include_class"), 5, "include_class"),
                    4, "include_class"), 3, "include_class"), 2, "include_class"), 1, "include_class"), 0,
                    "should_use_java16_jdic?");
            // Reserves 35 symbol slots, which must cover every getSymbol index used below. The
            // class body uses 0 to 13, create_native_components uses 14 to 23 and
            // create_external_components uses 24 to 34. Adding a symbol means raising this count.
            initSymbols(35);
            // Reserves 103 constant-cache slots for getConstant indices 0 to 102. Each getConstant
            // call names its own slot, so a new lookup needs a fresh index and a larger count
            // here.
            initConstants(103);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Top-level body of the script. It runs the conditional and the unconditional include_class
     * calls first, so the constants the class body and the builders read exist before
     * SystemTrayView is defined. It returns whatever the class body returns.
     */
    @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(ThreadContext context, IRubyObject self, Block block) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();

        // The JDIC tray classes are only needed when the Java 6 tray is not used
        setPosition(context, 0);
        // Site 0 is a receiver-less call on the top-level self. A false or nil result is what
        // triggers the two JDIC includes below.
        if (!getCallSite(0).call(context, self, self).isTrue()) {

            setPosition(context, 1);
            // Brings in org.jdesktop.jdic.tray.TrayIcon (byteLists[0]) as the TrayIcon constant
            // that create_external_components reads. create_native_components reaches
            // java.awt.TrayIcon by its full path, so it never depends on this constant.
            getCallSite(1).call(context, self, self, runtime.newStringShared(getByteList(0)));

            setPosition(context, 2);
            // Brings in org.jdesktop.jdic.tray.SystemTray (byteLists[1]) as the SystemTray
            // constant, which create_external_components uses to reach default_system_tray.
            getCallSite(2).call(context, self, self, runtime.newStringShared(getByteList(1)));
        }

        setPosition(context, 6);
        // These four includes, byteLists[2] to [5], run on both paths. JPopupMenu, JMenu and
        // JMenuItem serve the Swing builder. ImageIcon is read by both builders to load the tray
        // image.
        getCallSite(3).call(context, self, self, runtime.newStringShared(getByteList(2)));

        setPosition(context, 7);
        getCallSite(4).call(context, self, self, runtime.newStringShared(getByteList(3)));

        setPosition(context, 8);
        getCallSite(5).call(context, self, self, runtime.newStringShared(getByteList(4)));

        setPosition(context, 9);
        getCallSite(6).call(context, self, self, runtime.newStringShared(getByteList(5)));

        setPosition(context, 11);
        // Runs the class body with no block. Its result, the value of the last def, becomes the
        // script's result.
        return class_0$RUBY$SystemTrayView(context, self, Block.NULL_BLOCK);
    }

    /**
     * Creates SystemTrayView or reopens it, then runs its body between preCompiledClass and
     * postCompiledClass, so the body's definitions land on the class rather than on the top-level
     * object.
     */
    public IRubyObject class_0$RUBY$SystemTrayView(ThreadContext context, IRubyObject self, Block block) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        DynamicScope currentScope = context.getCurrentScope();
        // Reads the ApplicationView constant through cache slot 0. prepareSuperClass then turns it
        // into the superclass, so the constant must already resolve when the script runs.
        RubyClass superClass = RuntimeHelpers.prepareSuperClass(runtime, getConstant(context, "ApplicationView", 0));
        // A nil scope means the class name had no explicit prefix, so the enclosing namespace
        // comes from the current lexical context.
        RubyModule namespace = RuntimeHelpers.prepareClassNamespace(context, nil);
        // Returns the existing class when SystemTrayView is already defined there, so loading the
        // script twice reopens the class rather than making a second one. Ruby rejects a reopen
        // whose superclass differs from the existing one.
        final RubyClass viewClass = namespace.defineOrGetClassUnder("SystemTrayView", superClass);

        // preCompiledClass enters the class body's own scope, so the scope is fetched again. The
        // scope fetched above is the enclosing one.
        context.preCompiledClass(viewClass, new String[0]);
        currentScope = context.getCurrentScope();
        Arrays.fill(currentScope.getValues(), nil);
        try {
            setPosition(context, 12);
            // These eleven accessors read the instance variables the two builders assign, except
            // license_key_menu_item, which neither builder assigns, so it always reads as nil. An
            // item a builder does not create also reads as nil: register_menu_item when the
            // register condition fails, and about_menu_item when Configuration.on_osx? is true.
            getCallSite(7).call(context, viewClass, viewClass, new IRubyObject[]{getSymbol(runtime, 0, "view_logs_menu_item"), getSymbol(runtime, 1, "log_now_menu_item"), getSymbol(runtime, 2, "report_menu_item"), getSymbol(runtime, 3, "options_menu_item"), getSymbol(runtime, 4, "exit_menu_item"), getSymbol(runtime, 5, "next_update_menu_item"), getSymbol(runtime, 6, "category_editor_menu_item"), getSymbol(runtime, 7, "license_key_menu_item"), getSymbol(runtime, 8, "about_menu_item"), getSymbol(runtime, 9, "help_menu_item"), getSymbol(runtime, 10, "register_menu_item")});

            setPosition(context, 14);
            // Calls map with a hash whose :view key is the string "next_update_menu_item.text" and
            // whose :model key is :next_update_text. That path reads the next_update_menu_item
            // accessor and then its text. This is why the AWT item receives text methods in
            // create_native_components, while the Swing item already has them.
            getCallSite(8).call(context, viewClass, viewClass, RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 11, "view"), runtime.newStringShared(getByteList(6)), getSymbol(runtime, 12, "model"), getSymbol(runtime, 13, "next_update_text")));

            setPosition(context, 16);
            // The Java method name given here must match a public method of this class exactly, or
            // the binding breaks. The string array lists the builder's local names; the numbers
            // declare no required, optional or rest arguments.
            RuntimeHelpers.def(context, viewClass, this, "create_native_components", "method__1$RUBY$create_native_components", RuntimeHelpers.constructStringArray("menu", "settings", "url", "tray_icon"), 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            setPosition(context, 91);
            RuntimeHelpers.def(context, viewClass, this, "create_external_components", "method__4$RUBY$create_external_components", RuntimeHelpers.constructStringArray("menu", "settings", "url", "tray_icon"), 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            setPosition(context, 155);
            // load, show and dispose have no locals, so they get a frame without a scope, unlike
            // the two builders.
            RuntimeHelpers.def(context, viewClass, this, "load", "method__5$RUBY$load", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 164);
            RuntimeHelpers.def(context, viewClass, this, "show", "method__6$RUBY$show", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 165);
            // The def of dispose is the last statement, so its result is the value of the whole
            // class body.
            return RuntimeHelpers.def(context, viewClass, this, "dispose", "method__7$RUBY$dispose", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
        } finally {
            // Leaves the class scope even when the body throws, so the thread's frame and scope
            // stack stays balanced for the caller.
            context.postCompiledClass();
        }
    }

    // Builds the tray menu from java.awt components and adds it to the Java 6 system tray
    @JRubyMethod(name = "create_native_components", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__1$RUBY$create_native_components(ThreadContext context, IRubyObject self, Block block) {
        // Each item is built the same way: create it, store it in its instance variable, set name=
        // to that variable's name, then add it to the popup or to the Settings submenu. Separators
        // and the Settings submenu sit between items.
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();

        // The four locals start as nil, and only the assignments below change them. None of them
        // outlive the call; the items and @tray are kept in instance variables.
        IRubyObject menu = nil;
        IRubyObject settings = nil;
        IRubyObject url = nil;
        IRubyObject tray_icon = nil;

        setPosition(context, 19);
        // The receiver chain is evaluated innermost first: site 12 (java) on self, then awt, then
        // PopupMenu, then new. The label passed is byteLists[7], and the same string is the tray
        // icon's tooltip later.
        menu = getCallSite(9).call(context, self, getCallSite(10).call(context, self, getCallSite(11).call(context, self, getCallSite(12).call(context, self, self))), runtime.newStringShared(getByteList(7)));

        setPosition(context, 20);
        CallSite newSite = getCallSite(13);
        // Resolves java.awt.MenuItem through three chained calls from self, before the label
        // string is built.
        IRubyObject menuItemClass = getCallSite(14).call(context, self, getCallSite(15).call(context, self, getCallSite(16).call(context, self, self)));
        RubyString label = runtime.newStringShared(getByteList(8));
        // Lets the thread handle pending cross-thread events, such as a raise or kill from another
        // Ruby thread, before the constructor call.
        context.pollThreadEvents();
        // The item is created from the label in byteLists[8], with nil as a second argument where
        // the later items pass a MenuShortcut.
        RuntimeHelpers.setInstanceVariable(newSite.call(context, self, menuItemClass, label, nil), self, "@next_update_menu_item");

        // The AWT item gets text/text= singleton methods that map onto label/label=
        setPosition(context, 21);
        // defs attaches text= and text to this one item object as singleton methods, backed by
        // method__2 and method__3. The map binding can then read and write the item's label
        // through text, as it can on a Swing item.
        RuntimeHelpers.defs(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@next_update_menu_item"), this, "text=", "method__2$RUBY$text_equal_", RuntimeHelpers.constructStringArray("s"), 1, 1, 0, -1, CallConfiguration.FRAME_ONLY);
        setPosition(context, 24);
        RuntimeHelpers.defs(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@next_update_menu_item"), this, "text", "method__3$RUBY$text", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
        setPosition(context, 29);
        IRubyObject nextUpdateItem = RuntimeHelpers.getInstanceVariable(self, runtime, "@next_update_menu_item");
        // The two sites share the name enabled=. The choice depends on whether the receiver is the
        // calling object itself, because Ruby lets self.x = v reach a private setter.
        CallSite enabledSite = nextUpdateItem != self ? getCallSite(20) : getCallSite(21);
        RubyBoolean disabled = runtime.getFalse();
        context.pollThreadEvents();
        // Setting enabled to false leaves the item as a line of text that cannot be selected. The
        // text is kept current through the map binding.
        RuntimeHelpers.doAttrAsgn(nextUpdateItem, enabledSite, disabled, context, self);

        setPosition(context, 30);
        getCallSite(22).call(context, self, menu, RuntimeHelpers.getInstanceVariable(self, runtime, "@next_update_menu_item"));

        setPosition(context, 31);
        // Site 23 is addSeparator, which puts a divider under the next-update line.
        getCallSite(23).call(context, self, menu);

        setPosition(context, 32);
        // Builds java.awt.MenuItem.new(label, java.awt.MenuShortcut.new(code)), where code is
        // Monkeybars::Key.symbol_to_code(:VK_L). When the Monkeybars constant is a module, Key is
        // read as a constant inside it; otherwise Key is called as a method on that value. The
        // label is byteLists[9].
        RuntimeHelpers.setInstanceVariable(getCallSite(24).call(context, self, getCallSite(25).call(context, self, getCallSite(26).call(context, self, getCallSite(27).call(context, self, self))), runtime.newStringShared(getByteList(9)), getCallSite(28).call(context, self, getCallSite(29).call(context, self, getCallSite(30).call(context, self, getCallSite(31).call(context, self, self))), getCallSite(32).call(context, self, RuntimeHelpers.checkIsModule(getConstant(context, "Monkeybars", 1)) instanceof RubyModule ? ((RubyModule) getConstant(context, "Monkeybars", 2)).fastGetConstantFrom("Key") : getCallSite(33).call(context, self, getConstant(context, "Monkeybars", 3)), getSymbol(runtime, 14, "VK_L")))), self, "@log_now_menu_item");

        setPosition(context, 33);
        IRubyObject logNowItem = RuntimeHelpers.getInstanceVariable(self, runtime, "@log_now_menu_item");
        // name= gives the component the string "log_now_menu_item", the same as the instance
        // variable that holds it. Every item below follows the same pairing.
        RuntimeHelpers.doAttrAsgn(logNowItem, logNowItem != self ? getCallSite(34) : getCallSite(35), runtime.newStringShared(getByteList(10)), context, self);

        setPosition(context, 34);
        getCallSite(36).call(context, self, menu, RuntimeHelpers.getInstanceVariable(self, runtime, "@log_now_menu_item"));

        setPosition(context, 35);
        // The View Logs item, byteLists[11], with the shortcut from :VK_V, built the same way as
        // the log-now item.
        RuntimeHelpers.setInstanceVariable(getCallSite(37).call(context, self, getCallSite(38).call(context, self, getCallSite(39).call(context, self, getCallSite(40).call(context, self, self))), runtime.newStringShared(getByteList(11)), getCallSite(41).call(context, self, getCallSite(42).call(context, self, getCallSite(43).call(context, self, getCallSite(44).call(context, self, self))), getCallSite(45).call(context, self, RuntimeHelpers.checkIsModule(getConstant(context, "Monkeybars", 4)) instanceof RubyModule ? ((RubyModule) getConstant(context, "Monkeybars", 5)).fastGetConstantFrom("Key") : getCallSite(46).call(context, self, getConstant(context, "Monkeybars", 6)), getSymbol(runtime, 15, "VK_V")))), self, "@view_logs_menu_item");

        setPosition(context, 36);
        IRubyObject viewLogsItem = RuntimeHelpers.getInstanceVariable(self, runtime, "@view_logs_menu_item");
        RuntimeHelpers.doAttrAsgn(viewLogsItem, viewLogsItem != self ? getCallSite(47) : getCallSite(48), runtime.newStringShared(getByteList(12)), context, self);

        setPosition(context, 37);
        getCallSite(49).call(context, self, menu, RuntimeHelpers.getInstanceVariable(self, runtime, "@view_logs_menu_item"));

        setPosition(context, 38);
        // The report item, byteLists[13], with the shortcut from :VK_R.
        RuntimeHelpers.setInstanceVariable(getCallSite(50).call(context, self, getCallSite(51).call(context, self, getCallSite(52).call(context, self, getCallSite(53).call(context, self, self))), runtime.newStringShared(getByteList(13)), getCallSite(54).call(context, self, getCallSite(55).call(context, self, getCallSite(56).call(context, self, getCallSite(57).call(context, self, self))), getCallSite(58).call(context, self, RuntimeHelpers.checkIsModule(getConstant(context, "Monkeybars", 7)) instanceof RubyModule ? ((RubyModule) getConstant(context, "Monkeybars", 8)).fastGetConstantFrom("Key") : getCallSite(59).call(context, self, getConstant(context, "Monkeybars", 9)), getSymbol(runtime, 16, "VK_R")))), self, "@report_menu_item");

        setPosition(context, 39);
        IRubyObject reportItem = RuntimeHelpers.getInstanceVariable(self, runtime, "@report_menu_item");
        RuntimeHelpers.doAttrAsgn(reportItem, reportItem != self ? getCallSite(60) : getCallSite(61), runtime.newStringShared(getByteList(14)), context, self);

        setPosition(context, 40);
        getCallSite(62).call(context, self, menu, RuntimeHelpers.getInstanceVariable(self, runtime, "@report_menu_item"));

        setPosition(context, 41);
        // A second separator closes the first group of three entries, before the Settings submenu.
        getCallSite(63).call(context, self, menu);

        setPosition(context, 43);
        // settings is a java.awt.Menu labelled "Settings", built through sites 67 down to 64.
        // Because a Menu is itself a menu item, adding it at site 68 nests it as a submenu.
        settings = getCallSite(64).call(context, self, getCallSite(65).call(context, self, getCallSite(66).call(context, self, getCallSite(67).call(context, self, self))), runtime.newStringShared(getByteList(15)));

        setPosition(context, 44);
        getCallSite(68).call(context, self, menu, settings);

        setPosition(context, 45);
        RuntimeHelpers.setInstanceVariable(getCallSite(69).call(context, self, getCallSite(70).call(context, self, getCallSite(71).call(context, self, getCallSite(72).call(context, self, self))), runtime.newStringShared(getByteList(16)), getCallSite(73).call(context, self, getCallSite(74).call(context, self, getCallSite(75).call(context, self, getCallSite(76).call(context, self, self))), getCallSite(77).call(context, self, RuntimeHelpers.checkIsModule(getConstant(context, "Monkeybars", 10)) instanceof RubyModule ? ((RubyModule) getConstant(context, "Monkeybars", 11)).fastGetConstantFrom("Key") : getCallSite(78).call(context, self, getConstant(context, "Monkeybars", 12)), getSymbol(runtime, 17, "VK_O")))), self, "@options_menu_item");

        setPosition(context, 46);
        IRubyObject optionsItem = RuntimeHelpers.getInstanceVariable(self, runtime, "@options_menu_item");
        RuntimeHelpers.doAttrAsgn(optionsItem, optionsItem != self ? getCallSite(79) : getCallSite(80), runtime.newStringShared(getByteList(17)), context, self);

        setPosition(context, 47);
        // The options item goes into the settings submenu, not into the popup. The category editor
        // item below does the same.
        getCallSite(81).call(context, self, settings, RuntimeHelpers.getInstanceVariable(self, runtime, "@options_menu_item"));

        setPosition(context, 48);
        // Category Editor (byteLists[18]) with the shortcut from :VK_C, stored in
        // @category_editor_menu_item.
        RuntimeHelpers.setInstanceVariable(getCallSite(82).call(context, self, getCallSite(83).call(context, self, getCallSite(84).call(context, self, getCallSite(85).call(context, self, self))), runtime.newStringShared(getByteList(18)), getCallSite(86).call(context, self, getCallSite(87).call(context, self, getCallSite(88).call(context, self, getCallSite(89).call(context, self, self))), getCallSite(90).call(context, self, RuntimeHelpers.checkIsModule(getConstant(context, "Monkeybars", 13)) instanceof RubyModule ? ((RubyModule) getConstant(context, "Monkeybars", 14)).fastGetConstantFrom("Key") : getCallSite(91).call(context, self, getConstant(context, "Monkeybars", 15)), getSymbol(runtime, 18, "VK_C")))), self, "@category_editor_menu_item");

        setPosition(context, 49);
        IRubyObject categoryEditorItem = RuntimeHelpers.getInstanceVariable(self, runtime, "@category_editor_menu_item");
        RuntimeHelpers.doAttrAsgn(categoryEditorItem, categoryEditorItem != self ? getCallSite(92) : getCallSite(93), runtime.newStringShared(getByteList(19)), context, self);

        setPosition(context, 50);
        getCallSite(94).call(context, self, settings, RuntimeHelpers.getInstanceVariable(self, runtime, "@category_editor_menu_item"));

        setPosition(context, 52);
        // The help item (byteLists[20], :VK_H) is added directly to the popup, after the submenu.
        RuntimeHelpers.setInstanceVariable(getCallSite(95).call(context, self, getCallSite(96).call(context, self, getCallSite(97).call(context, self, getCallSite(98).call(context, self, self))), runtime.newStringShared(getByteList(20)), getCallSite(99).call(context, self, getCallSite(100).call(context, self, getCallSite(101).call(context, self, getCallSite(102).call(context, self, self))), getCallSite(103).call(context, self, RuntimeHelpers.checkIsModule(getConstant(context, "Monkeybars", 16)) instanceof RubyModule ? ((RubyModule) getConstant(context, "Monkeybars", 17)).fastGetConstantFrom("Key") : getCallSite(104).call(context, self, getConstant(context, "Monkeybars", 18)), getSymbol(runtime, 19, "VK_H")))), self, "@help_menu_item");

        setPosition(context, 53);
        IRubyObject helpItem = RuntimeHelpers.getInstanceVariable(self, runtime, "@help_menu_item");
        RuntimeHelpers.doAttrAsgn(helpItem, helpItem != self ? getCallSite(105) : getCallSite(106), runtime.newStringShared(getByteList(21)), context, self);

        setPosition(context, 54);
        getCallSite(107).call(context, self, menu, RuntimeHelpers.getInstanceVariable(self, runtime, "@help_menu_item"));

        // The register item is shown without a valid license file or when the license can expire
        setPosition(context, 56);
        // Computes not
        // LicenseManager.instance.valid_license_file?(Configuration.license_key_file). When that
        // is true, the or-branch is skipped. For example, a valid file with a license that cannot
        // expire gives negate(true), which is false, and then license_can_expire? returns false,
        // so no register item is built and @register_menu_item stays unset.
        IRubyObject showRegister = RuntimeHelpers.negate(getCallSite(108).call(context, self, getCallSite(109).call(context, self, getConstant(context, "LicenseManager", 19)), getCallSite(110).call(context, self, getConstant(context, "Configuration", 20))), runtime);
        if (!showRegister.isTrue()) {
            // Runs only when a valid license file was found. It asks LicenseManager.instance
            // whether the license can expire.
            showRegister = getCallSite(111).call(context, self, getCallSite(112).call(context, self, getConstant(context, "LicenseManager", 21)));
        }
        if (showRegister.isTrue()) {

            setPosition(context, 57);
            // The register item takes its label from byteLists[22] and its shortcut from :VK_B.
            RuntimeHelpers.setInstanceVariable(getCallSite(113).call(context, self, getCallSite(114).call(context, self, getCallSite(115).call(context, self, getCallSite(116).call(context, self, self))), runtime.newStringShared(getByteList(22)), getCallSite(117).call(context, self, getCallSite(118).call(context, self, getCallSite(119).call(context, self, getCallSite(120).call(context, self, self))), getCallSite(121).call(context, self, RuntimeHelpers.checkIsModule(getConstant(context, "Monkeybars", 22)) instanceof RubyModule ? ((RubyModule) getConstant(context, "Monkeybars", 23)).fastGetConstantFrom("Key") : getCallSite(122).call(context, self, getConstant(context, "Monkeybars", 24)), getSymbol(runtime, 20, "VK_B")))), self, "@register_menu_item");

            setPosition(context, 58);
            IRubyObject registerItem = RuntimeHelpers.getInstanceVariable(self, runtime, "@register_menu_item");
            RuntimeHelpers.doAttrAsgn(registerItem, registerItem != self ? getCallSite(123) : getCallSite(124), runtime.newStringShared(getByteList(23)), context, self);

            setPosition(context, 59);
            getCallSite(125).call(context, self, menu, RuntimeHelpers.getInstanceVariable(self, runtime, "@register_menu_item"));
        }

        setPosition(context, 62);
        // When Configuration.on_osx? is true, only a separator and a Quit item follow. Otherwise
        // an About item, a separator and an Exit item follow. Either way, @exit_menu_item ends up
        // set.
        if (getCallSite(126).call(context, self, getConstant(context, "Configuration", 25)).isTrue()) {

            setPosition(context, 63);
            // The separator comes from site 155, the same addSeparator site the else branch uses.
            getCallSite(155).call(context, self, menu);

            setPosition(context, 64);
            // Quit (byteLists[24], :VK_Q) fills @exit_menu_item. This branch never builds an About
            // item, so about_menu_item reads nil afterwards.
            RuntimeHelpers.setInstanceVariable(getCallSite(132).call(context, self, getCallSite(133).call(context, self, getCallSite(134).call(context, self, getCallSite(135).call(context, self, self))), runtime.newStringShared(getByteList(24)), getCallSite(136).call(context, self, getCallSite(137).call(context, self, getCallSite(138).call(context, self, getCallSite(139).call(context, self, self))), getCallSite(140).call(context, self, RuntimeHelpers.checkIsModule(getConstant(context, "Monkeybars", 26)) instanceof RubyModule ? ((RubyModule) getConstant(context, "Monkeybars", 27)).fastGetConstantFrom("Key") : getCallSite(141).call(context, self, getConstant(context, "Monkeybars", 28)), getSymbol(runtime, 21, "VK_Q")))), self, "@exit_menu_item");
        } else {

            setPosition(context, 66);
            // About (byteLists[25], :VK_A) is added before the separator, so it sits above Exit.
            RuntimeHelpers.setInstanceVariable(getCallSite(142).call(context, self, getCallSite(143).call(context, self, getCallSite(144).call(context, self, getCallSite(145).call(context, self, self))), runtime.newStringShared(getByteList(25)), getCallSite(146).call(context, self, getCallSite(147).call(context, self, getCallSite(148).call(context, self, getCallSite(149).call(context, self, self))), getCallSite(150).call(context, self, RuntimeHelpers.checkIsModule(getConstant(context, "Monkeybars", 29)) instanceof RubyModule ? ((RubyModule) getConstant(context, "Monkeybars", 30)).fastGetConstantFrom("Key") : getCallSite(151).call(context, self, getConstant(context, "Monkeybars", 31)), getSymbol(runtime, 22, "VK_A")))), self, "@about_menu_item");

            setPosition(context, 67);
            IRubyObject aboutItem = RuntimeHelpers.getInstanceVariable(self, runtime, "@about_menu_item");
            RuntimeHelpers.doAttrAsgn(aboutItem, aboutItem != self ? getCallSite(152) : getCallSite(153), runtime.newStringShared(getByteList(26)), context, self);

            setPosition(context, 68);
            getCallSite(154).call(context, self, menu, RuntimeHelpers.getInstanceVariable(self, runtime, "@about_menu_item"));

            setPosition(context, 69);
            getCallSite(155).call(context, self, menu);

            setPosition(context, 70);
            // Exit (byteLists[27], :VK_X) fills the same @exit_menu_item that the other branch
            // fills with Quit.
            RuntimeHelpers.setInstanceVariable(getCallSite(156).call(context, self, getCallSite(157).call(context, self, getCallSite(158).call(context, self, getCallSite(159).call(context, self, self))), runtime.newStringShared(getByteList(27)), getCallSite(160).call(context, self, getCallSite(161).call(context, self, getCallSite(162).call(context, self, getCallSite(163).call(context, self, self))), getCallSite(164).call(context, self, RuntimeHelpers.checkIsModule(getConstant(context, "Monkeybars", 32)) instanceof RubyModule ? ((RubyModule) getConstant(context, "Monkeybars", 33)).fastGetConstantFrom("Key") : getCallSite(165).call(context, self, getConstant(context, "Monkeybars", 34)), getSymbol(runtime, 23, "VK_X")))), self, "@exit_menu_item");
        }

        // Runs after either branch, so whichever item ended up in @exit_menu_item gets the name
        // exit_menu_item and is added last.
        setPosition(context, 73);
        IRubyObject exitItem = RuntimeHelpers.getInstanceVariable(self, runtime, "@exit_menu_item");
        RuntimeHelpers.doAttrAsgn(exitItem, exitItem != self ? getCallSite(166) : getCallSite(167), runtime.newStringShared(getByteList(28)), context, self);

        setPosition(context, 74);
        getCallSite(168).call(context, self, menu, RuntimeHelpers.getInstanceVariable(self, runtime, "@exit_menu_item"));

        // Linux gets the larger tray icon
        setPosition(context, 77);
        if (getCallSite(169).call(context, self, getConstant(context, "Configuration", 35)).isTrue()) {

            setPosition(context, 78);
            // Builds Java.org.rubyforge.rawr, reads Main from it (as a constant when that value is
            // a module, otherwise as a method call), and calls get_resource with
            // "images/jb_clock_icon_22x22.png".
            url = getCallSite(170).call(context, self, RuntimeHelpers.checkIsModule(getCallSite(171).call(context, self, getCallSite(172).call(context, self, getCallSite(173).call(context, self, getConstant(context, "Java", 36))))) instanceof RubyModule ? ((RubyModule) getCallSite(174).call(context, self, getCallSite(175).call(context, self, getCallSite(176).call(context, self, getConstant(context, "Java", 37))))).fastGetConstantFrom("Main") : getCallSite(177).call(context, self, getCallSite(178).call(context, self, getCallSite(179).call(context, self, getCallSite(180).call(context, self, getConstant(context, "Java", 38))))), runtime.newStringShared(getByteList(29)));
        } else {

            setPosition(context, 80);
            // The same lookup with the 16x16 image path in byteLists[30].
            url = getCallSite(181).call(context, self, RuntimeHelpers.checkIsModule(getCallSite(182).call(context, self, getCallSite(183).call(context, self, getCallSite(184).call(context, self, getConstant(context, "Java", 39))))) instanceof RubyModule ? ((RubyModule) getCallSite(185).call(context, self, getCallSite(186).call(context, self, getCallSite(187).call(context, self, getConstant(context, "Java", 40))))).fastGetConstantFrom("Main") : getCallSite(188).call(context, self, getCallSite(189).call(context, self, getCallSite(190).call(context, self, getCallSite(191).call(context, self, getConstant(context, "Java", 41))))), runtime.newStringShared(getByteList(30)));
        }

        setPosition(context, 84);
        // java.awt.SystemTray.system_tray calls the static getSystemTray. On a platform without
        // tray support that raises UnsupportedOperationException, and nothing in this method
        // catches it.
        RuntimeHelpers.setInstanceVariable((getCallSite(192).call(context, self, (getCallSite(193).call(context, self, (getCallSite(194).call(context, self, (getCallSite(195).call(context, self, self))))))) ), self, "@tray");

        setPosition(context, 86);
        // java.awt.TrayIcon takes an AWT Image, so the icon loaded from url is unwrapped with
        // getImage. The tooltip is byteLists[7], and the popup built above becomes the icon's
        // menu.
        tray_icon = getCallSite(196).call(context, self, getCallSite(197).call(context, self, getCallSite(198).call(context, self, getCallSite(199).call(context, self, self))), getCallSite(200).call(context, self, getCallSite(201).call(context, self, getConstant(context, "ImageIcon", 42), url)), runtime.newStringShared(getByteList(7)), menu);

        setPosition(context, 87);
        // The method's result is whatever @tray.add returns. Adding the icon is the last step, so
        // the menu is complete before it can appear.
        return getCallSite(202).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@tray"), (tray_icon));
    }

    /**
     * Installed on the AWT next-update item as its own method, so self here is the item and not
     * the view.
     */
    @JRubyMethod(name = "text=", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__2$RUBY$text_equal_(ThreadContext context, IRubyObject self, IRubyObject value, Block block) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();


        setPosition(context, 22);
        // The receiver here is always self, so site 18 (label=) is the one used. The value passed
        // in becomes the item's AWT label unchanged.
        return RuntimeHelpers.doAttrAsgn(self, (self != self ? getCallSite(17) : getCallSite(18)), value, context, self);
    }
    /**
     * Array form used for dynamic dispatch. It raises an ArgumentError unless exactly one argument
     * is given, then delegates to the single-argument form.
     */
    public IRubyObject method__2$RUBY$text_equal_(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        final Ruby runtime = context.getRuntime();
        Arity.checkArgumentCount(runtime, args, 1, 1);
        return method__2$RUBY$text_equal_(context, self, args[0], block);
    }

    @JRubyMethod(name = "text", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__3$RUBY$text(ThreadContext context, IRubyObject self, Block block) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();


        setPosition(context, 25);
        // Returns the item's AWT label as text, pairing with text= so that map can read the value
        // back.
        return getCallSite(19).call(context, self, self);
    }
    /**
     * Accepts only an empty argument array, then delegates.
     */
    public IRubyObject method__3$RUBY$text(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        final Ruby runtime = context.getRuntime();
        Arity.checkArgumentCount(runtime, args, 0, 0);
        return method__3$RUBY$text(context, self, block);
    }

    /**
     * Rejects any argument, since create_native_components takes none, then delegates to the block
     * form.
     */
    public IRubyObject method__1$RUBY$create_native_components(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        final Ruby runtime = context.getRuntime();
        Arity.checkArgumentCount(runtime, args, 0, 0);
        return method__1$RUBY$create_native_components(context, self, block);
    }

    // Builds the tray menu from Swing components and adds it to the JDIC system tray
    @JRubyMethod(name = "create_external_components", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__4$RUBY$create_external_components(ThreadContext context, IRubyObject self, Block block) {
        // Follows the same order and instance-variable names as create_native_components, but
        // builds Swing components and uses the JDIC tray. The key codes become Swing mnemonics,
        // where the other builder makes them shortcuts.
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();

        IRubyObject menu = nil;
        IRubyObject settings = nil;
        IRubyObject url = nil;
        IRubyObject tray_icon = nil;

        setPosition(context, 93);
        // JPopupMenu is the constant brought in by __file__. Its label is byteLists[7], shared
        // with the tooltip below.
        menu = getCallSite(203).call(context, self, getConstant(context, "JPopupMenu", 43), runtime.newStringShared(getByteList(7)));

        setPosition(context, 94);
        CallSite newSite = getCallSite(204);
        IRubyObject menuItemClass = getConstant(context, "JMenuItem", 44);
        RubyString label = runtime.newStringShared(getByteList(8));
        context.pollThreadEvents();
        // The next-update item is a JMenuItem. No text methods are attached here, because JRuby
        // already exposes a JMenuItem's getText and setText as text and text=, which is what the
        // map binding calls.
        RuntimeHelpers.setInstanceVariable(newSite.call(context, self, menuItemClass, label, nil), self, "@next_update_menu_item");

        setPosition(context, 95);
        IRubyObject nextUpdateItem = RuntimeHelpers.getInstanceVariable(self, runtime, "@next_update_menu_item");
        CallSite enabledSite = nextUpdateItem != self ? getCallSite(205) : getCallSite(206);
        RubyBoolean disabled = runtime.getFalse();
        context.pollThreadEvents();
        // Disabled like its AWT counterpart, so it only shows the next-update text.
        RuntimeHelpers.doAttrAsgn(nextUpdateItem, enabledSite, disabled, context, self);

        setPosition(context, 96);
        getCallSite(207).call(context, self, menu, RuntimeHelpers.getInstanceVariable(self, runtime, "@next_update_menu_item"));

        setPosition(context, 97);
        // Swing separators are added as components: javax.swing.JSeparator.new is built through
        // sites 212 down to 209 and passed to add.
        getCallSite(208).call(context, self, menu, getCallSite(209).call(context, self, getCallSite(210).call(context, self, getCallSite(211).call(context, self, getCallSite(212).call(context, self, self)))));

        setPosition(context, 98);
        // Swing's JMenuItem(String, int) constructor takes the int as a mnemonic, so the code from
        // :VK_L marks a letter for keyboard navigation rather than acting as an accelerator as the
        // AWT MenuShortcut does.
        RuntimeHelpers.setInstanceVariable(getCallSite(213).call(context, self, getConstant(context, "JMenuItem", 45), runtime.newStringShared(getByteList(9)), getCallSite(214).call(context, self, RuntimeHelpers.checkIsModule(getConstant(context, "Monkeybars", 46)) instanceof RubyModule ? ((RubyModule) getConstant(context, "Monkeybars", 47)).fastGetConstantFrom("Key") : getCallSite(215).call(context, self, getConstant(context, "Monkeybars", 48)), getSymbol(runtime, 24, "VK_L"))), self, "@log_now_menu_item");

        setPosition(context, 99);
        IRubyObject logNowItem = RuntimeHelpers.getInstanceVariable(self, runtime, "@log_now_menu_item");
        RuntimeHelpers.doAttrAsgn(logNowItem, logNowItem != self ? getCallSite(216) : getCallSite(217), runtime.newStringShared(getByteList(10)), context, self);

        setPosition(context, 100);
        getCallSite(218).call(context, self, menu, RuntimeHelpers.getInstanceVariable(self, runtime, "@log_now_menu_item"));

        setPosition(context, 101);
        // View Logs with the mnemonic from :VK_V, stored and named like its AWT counterpart.
        RuntimeHelpers.setInstanceVariable(getCallSite(219).call(context, self, getConstant(context, "JMenuItem", 49), runtime.newStringShared(getByteList(11)), getCallSite(220).call(context, self, RuntimeHelpers.checkIsModule(getConstant(context, "Monkeybars", 50)) instanceof RubyModule ? ((RubyModule) getConstant(context, "Monkeybars", 51)).fastGetConstantFrom("Key") : getCallSite(221).call(context, self, getConstant(context, "Monkeybars", 52)), getSymbol(runtime, 25, "VK_V"))), self, "@view_logs_menu_item");

        setPosition(context, 102);
        IRubyObject viewLogsItem = RuntimeHelpers.getInstanceVariable(self, runtime, "@view_logs_menu_item");
        RuntimeHelpers.doAttrAsgn(viewLogsItem, viewLogsItem != self ? getCallSite(222) : getCallSite(223), runtime.newStringShared(getByteList(12)), context, self);

        setPosition(context, 103);
        getCallSite(224).call(context, self, menu, RuntimeHelpers.getInstanceVariable(self, runtime, "@view_logs_menu_item"));

        setPosition(context, 104);
        // The report item with the mnemonic from :VK_R.
        RuntimeHelpers.setInstanceVariable(getCallSite(225).call(context, self, getConstant(context, "JMenuItem", 53), runtime.newStringShared(getByteList(13)), getCallSite(226).call(context, self, RuntimeHelpers.checkIsModule(getConstant(context, "Monkeybars", 54)) instanceof RubyModule ? ((RubyModule) getConstant(context, "Monkeybars", 55)).fastGetConstantFrom("Key") : getCallSite(227).call(context, self, getConstant(context, "Monkeybars", 56)), getSymbol(runtime, 26, "VK_R"))), self, "@report_menu_item");

        setPosition(context, 105);
        IRubyObject reportItem = RuntimeHelpers.getInstanceVariable(self, runtime, "@report_menu_item");
        RuntimeHelpers.doAttrAsgn(reportItem, reportItem != self ? getCallSite(228) : getCallSite(229), runtime.newStringShared(getByteList(14)), context, self);

        setPosition(context, 106);
        getCallSite(230).call(context, self, menu, RuntimeHelpers.getInstanceVariable(self, runtime, "@report_menu_item"));

        setPosition(context, 107);
        // A separator between the first group and the Settings submenu, built the same way as the
        // one above.
        getCallSite(231).call(context, self, menu, getCallSite(232).call(context, self, getCallSite(233).call(context, self, getCallSite(234).call(context, self, getCallSite(235).call(context, self, self)))));

        setPosition(context, 108);
        // settings is a JMenu, so adding it to the popup at site 241 makes it a cascading submenu.
        settings = getCallSite(236).call(context, self, getConstant(context, "JMenu", 57), runtime.newStringShared(getByteList(15)));

        setPosition(context, 109);
        // Only this builder gives the Settings submenu a key: mnemonic= receives the code from
        // :VK_S. The AWT Menu in the other builder has none.
        RuntimeHelpers.doAttrAsgn(settings, settings != self ? getCallSite(237) : getCallSite(238), getCallSite(239).call(context, self, RuntimeHelpers.checkIsModule(getConstant(context, "Monkeybars", 58)) instanceof RubyModule ? ((RubyModule) getConstant(context, "Monkeybars", 59)).fastGetConstantFrom("Key") : getCallSite(240).call(context, self, getConstant(context, "Monkeybars", 60)), getSymbol(runtime, 27, "VK_S")), context, self);

        setPosition(context, 110);
        getCallSite(241).call(context, self, menu, settings);

        setPosition(context, 111);
        // Options (:VK_O) and then Category Editor (:VK_C) go into settings, in the same order as
        // the AWT path.
        RuntimeHelpers.setInstanceVariable(getCallSite(242).call(context, self, getConstant(context, "JMenuItem", 61), runtime.newStringShared(getByteList(16)), getCallSite(243).call(context, self, RuntimeHelpers.checkIsModule(getConstant(context, "Monkeybars", 62)) instanceof RubyModule ? ((RubyModule) getConstant(context, "Monkeybars", 63)).fastGetConstantFrom("Key") : getCallSite(244).call(context, self, getConstant(context, "Monkeybars", 64)), getSymbol(runtime, 28, "VK_O"))), self, "@options_menu_item");

        setPosition(context, 112);
        IRubyObject optionsItem = RuntimeHelpers.getInstanceVariable(self, runtime, "@options_menu_item");
        RuntimeHelpers.doAttrAsgn(optionsItem, optionsItem != self ? getCallSite(245) : getCallSite(246), runtime.newStringShared(getByteList(17)), context, self);

        setPosition(context, 113);
        getCallSite(247).call(context, self, settings, RuntimeHelpers.getInstanceVariable(self, runtime, "@options_menu_item"));

        setPosition(context, 114);
        RuntimeHelpers.setInstanceVariable(getCallSite(248).call(context, self, getConstant(context, "JMenuItem", 65), runtime.newStringShared(getByteList(18)), getCallSite(249).call(context, self, RuntimeHelpers.checkIsModule(getConstant(context, "Monkeybars", 66)) instanceof RubyModule ? ((RubyModule) getConstant(context, "Monkeybars", 67)).fastGetConstantFrom("Key") : getCallSite(250).call(context, self, getConstant(context, "Monkeybars", 68)), getSymbol(runtime, 29, "VK_C"))), self, "@category_editor_menu_item");

        setPosition(context, 115);
        IRubyObject categoryEditorItem = RuntimeHelpers.getInstanceVariable(self, runtime, "@category_editor_menu_item");
        RuntimeHelpers.doAttrAsgn(categoryEditorItem, categoryEditorItem != self ? getCallSite(251) : getCallSite(252), runtime.newStringShared(getByteList(19)), context, self);

        setPosition(context, 116);
        getCallSite(253).call(context, self, settings, RuntimeHelpers.getInstanceVariable(self, runtime, "@category_editor_menu_item"));

        setPosition(context, 118);
        // Help (:VK_H) is added directly to the popup, after the submenu.
        RuntimeHelpers.setInstanceVariable(getCallSite(254).call(context, self, getConstant(context, "JMenuItem", 69), runtime.newStringShared(getByteList(20)), getCallSite(255).call(context, self, RuntimeHelpers.checkIsModule(getConstant(context, "Monkeybars", 70)) instanceof RubyModule ? ((RubyModule) getConstant(context, "Monkeybars", 71)).fastGetConstantFrom("Key") : getCallSite(256).call(context, self, getConstant(context, "Monkeybars", 72)), getSymbol(runtime, 30, "VK_H"))), self, "@help_menu_item");

        setPosition(context, 119);
        IRubyObject helpItem = RuntimeHelpers.getInstanceVariable(self, runtime, "@help_menu_item");
        RuntimeHelpers.doAttrAsgn(helpItem, helpItem != self ? getCallSite(257) : getCallSite(258), runtime.newStringShared(getByteList(21)), context, self);

        setPosition(context, 120);
        getCallSite(259).call(context, self, menu, RuntimeHelpers.getInstanceVariable(self, runtime, "@help_menu_item"));

        // The register item is shown without a valid license file or when the license can expire
        setPosition(context, 122);
        // The same license test as the other builder, through sites 260 to 264. The second query
        // runs only when a valid license file exists.
        IRubyObject showRegister = RuntimeHelpers.negate(getCallSite(260).call(context, self, getCallSite(261).call(context, self, getConstant(context, "LicenseManager", 73)), getCallSite(262).call(context, self, getConstant(context, "Configuration", 74))), runtime);
        if (!showRegister.isTrue()) {
            showRegister = getCallSite(263).call(context, self, getCallSite(264).call(context, self, getConstant(context, "LicenseManager", 75)));
        }
        if (showRegister.isTrue()) {

            setPosition(context, 123);
            // Register item with the mnemonic from :VK_B. It is skipped, leaving
            // @register_menu_item unset, when the test is false.
            RuntimeHelpers.setInstanceVariable(getCallSite(265).call(context, self, getConstant(context, "JMenuItem", 76), runtime.newStringShared(getByteList(22)), getCallSite(266).call(context, self, RuntimeHelpers.checkIsModule(getConstant(context, "Monkeybars", 77)) instanceof RubyModule ? ((RubyModule) getConstant(context, "Monkeybars", 78)).fastGetConstantFrom("Key") : getCallSite(267).call(context, self, getConstant(context, "Monkeybars", 79)), getSymbol(runtime, 31, "VK_B"))), self, "@register_menu_item");

            setPosition(context, 124);
            IRubyObject registerItem = RuntimeHelpers.getInstanceVariable(self, runtime, "@register_menu_item");
            RuntimeHelpers.doAttrAsgn(registerItem, registerItem != self ? getCallSite(268) : getCallSite(269), runtime.newStringShared(getByteList(23)), context, self);

            setPosition(context, 125);
            getCallSite(270).call(context, self, menu, RuntimeHelpers.getInstanceVariable(self, runtime, "@register_menu_item"));
        }

        setPosition(context, 128);
        // The same Configuration.on_osx? split as the AWT path. In the true branch, a JSeparator
        // and then Quit are placed after the items added so far.
        if (getCallSite(271).call(context, self, getConstant(context, "Configuration", 80)).isTrue()) {

            setPosition(context, 129);
            getCallSite(272).call(context, self, menu, getCallSite(273).call(context, self, getCallSite(274).call(context, self, getCallSite(275).call(context, self, getCallSite(276).call(context, self, self)))));

            setPosition(context, 130);
            // Quit with the mnemonic from :VK_Q, stored in @exit_menu_item. No About item is built
            // in this branch.
            RuntimeHelpers.setInstanceVariable(getCallSite(277).call(context, self, getConstant(context, "JMenuItem", 81), runtime.newStringShared(getByteList(24)), getCallSite(278).call(context, self, RuntimeHelpers.checkIsModule(getConstant(context, "Monkeybars", 82)) instanceof RubyModule ? ((RubyModule) getConstant(context, "Monkeybars", 83)).fastGetConstantFrom("Key") : getCallSite(279).call(context, self, getConstant(context, "Monkeybars", 84)), getSymbol(runtime, 32, "VK_Q"))), self, "@exit_menu_item");
        } else {

            setPosition(context, 132);
            // About (:VK_A), followed by a JSeparator and an Exit item (:VK_X) that also lands in
            // @exit_menu_item.
            RuntimeHelpers.setInstanceVariable(getCallSite(280).call(context, self, getConstant(context, "JMenuItem", 85), runtime.newStringShared(getByteList(25)), getCallSite(281).call(context, self, RuntimeHelpers.checkIsModule(getConstant(context, "Monkeybars", 86)) instanceof RubyModule ? ((RubyModule) getConstant(context, "Monkeybars", 87)).fastGetConstantFrom("Key") : getCallSite(282).call(context, self, getConstant(context, "Monkeybars", 88)), getSymbol(runtime, 33, "VK_A"))), self, "@about_menu_item");

            setPosition(context, 133);
            IRubyObject aboutItem = RuntimeHelpers.getInstanceVariable(self, runtime, "@about_menu_item");
            RuntimeHelpers.doAttrAsgn(aboutItem, aboutItem != self ? getCallSite(283) : getCallSite(284), runtime.newStringShared(getByteList(26)), context, self);

            setPosition(context, 134);
            getCallSite(285).call(context, self, menu, RuntimeHelpers.getInstanceVariable(self, runtime, "@about_menu_item"));

            setPosition(context, 135);
            getCallSite(286).call(context, self, menu, getCallSite(287).call(context, self, getCallSite(288).call(context, self, getCallSite(289).call(context, self, getCallSite(290).call(context, self, self)))));

            setPosition(context, 136);
            RuntimeHelpers.setInstanceVariable(getCallSite(291).call(context, self, getConstant(context, "JMenuItem", 89), runtime.newStringShared(getByteList(27)), getCallSite(292).call(context, self, RuntimeHelpers.checkIsModule(getConstant(context, "Monkeybars", 90)) instanceof RubyModule ? ((RubyModule) getConstant(context, "Monkeybars", 91)).fastGetConstantFrom("Key") : getCallSite(293).call(context, self, getConstant(context, "Monkeybars", 92)), getSymbol(runtime, 34, "VK_X"))), self, "@exit_menu_item");
        }

        setPosition(context, 139);
        // Names and adds whichever item the branch stored in @exit_menu_item, so it is always the
        // popup's last entry.
        IRubyObject exitItem = RuntimeHelpers.getInstanceVariable(self, runtime, "@exit_menu_item");
        RuntimeHelpers.doAttrAsgn(exitItem, exitItem != self ? getCallSite(294) : getCallSite(295), runtime.newStringShared(getByteList(28)), context, self);

        setPosition(context, 140);
        getCallSite(296).call(context, self, menu, RuntimeHelpers.getInstanceVariable(self, runtime, "@exit_menu_item"));

        // Linux gets the larger tray icon
        setPosition(context, 143);
        // The same image choice as the other builder: the 22x22 path when Configuration.on_linux?
        // is true, the 16x16 path otherwise.
        if (getCallSite(297).call(context, self, getConstant(context, "Configuration", 93)).isTrue()) {

            setPosition(context, 144);
            url = getCallSite(298).call(context, self, RuntimeHelpers.checkIsModule(getCallSite(299).call(context, self, getCallSite(300).call(context, self, getCallSite(301).call(context, self, getConstant(context, "Java", 94))))) instanceof RubyModule ? ((RubyModule) getCallSite(302).call(context, self, getCallSite(303).call(context, self, getCallSite(304).call(context, self, getConstant(context, "Java", 95))))).fastGetConstantFrom("Main") : getCallSite(305).call(context, self, getCallSite(306).call(context, self, getCallSite(307).call(context, self, getCallSite(308).call(context, self, getConstant(context, "Java", 96))))), runtime.newStringShared(getByteList(29)));
        } else {

            setPosition(context, 146);
            url = getCallSite(309).call(context, self, RuntimeHelpers.checkIsModule(getCallSite(310).call(context, self, getCallSite(311).call(context, self, getCallSite(312).call(context, self, getConstant(context, "Java", 97))))) instanceof RubyModule ? ((RubyModule) getCallSite(313).call(context, self, getCallSite(314).call(context, self, getCallSite(315).call(context, self, getConstant(context, "Java", 98))))).fastGetConstantFrom("Main") : getCallSite(316).call(context, self, getCallSite(317).call(context, self, getCallSite(318).call(context, self, getCallSite(319).call(context, self, getConstant(context, "Java", 99))))), runtime.newStringShared(getByteList(30)));
        }

        setPosition(context, 149);
        // SystemTray here is the JDIC constant included by __file__ when should_use_java16_jdic?
        // was false. That is the same condition that makes load choose this builder.
        RuntimeHelpers.setInstanceVariable((getCallSite(320).call(context, self, (getConstant(context, "SystemTray", 100)))), self, "@tray");

        setPosition(context, 150);
        // Unlike the AWT path, the ImageIcon itself is passed rather than its getImage result,
        // together with the tooltip from byteLists[7] and the Swing popup.
        tray_icon = getCallSite(321).call(context, self, getConstant(context, "TrayIcon", 101), (getCallSite(322).call(context, self, getConstant(context, "ImageIcon", 102), url)), runtime.newStringShared(getByteList(7)), menu);

        setPosition(context, 151);
        // Registers the icon through add_tray_icon on the JDIC tray. The method returns that
        // call's result.
        return getCallSite(323).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@tray"), tray_icon);
    }
    /**
     * Array form of the Swing builder. It accepts no arguments, then delegates.
     */
    public IRubyObject method__4$RUBY$create_external_components(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        final Ruby runtime = context.getRuntime();
        Arity.checkArgumentCount(runtime, args, 0, 0);
        return method__4$RUBY$create_external_components(context, self, block);
    }

    /**
     * Entry point for showing the tray: load picks and runs one builder. Calling it again builds a
     * fresh menu and icon and overwrites every item variable the builder assigns.
     */
    @JRubyMethod(name = "load", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__5$RUBY$load(ThreadContext context, IRubyObject self, Block block) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();

        setPosition(context, 156);
        // Stores the view object itself in @main_view_component, because this view has no window
        // of its own.
        RuntimeHelpers.setInstanceVariable(self, self, "@main_view_component");

        // Java 6 tray when available, JDIC tray otherwise
        setPosition(context, 159);
        // Site 324 asks should_use_java16_jdic? on the view. A true result builds the java.awt
        // components and tray; false or nil builds the Swing components on JDIC. Either way, load
        // returns the builder's result.
        return ((getCallSite(324).call(context, self, self)).isTrue() ? getCallSite(325).call(context, self, self) : getCallSite(326).call(context, self, self));
    }
    public IRubyObject method__5$RUBY$load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        final Ruby runtime = context.getRuntime();
        Arity.checkArgumentCount(runtime, args, 0, 0);
        return method__5$RUBY$load(context, self, block);
    }

    /**
     * Returns nil and does nothing. Because it is defined on SystemTrayView, a show call on this
     * view stops here and never reaches ApplicationView.
     */
    @JRubyMethod(name = "show", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__6$RUBY$show(ThreadContext context, IRubyObject self, Block block) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();

        return runtime.getNil();
    }
    public IRubyObject method__6$RUBY$show(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        final Ruby runtime = context.getRuntime();
        Arity.checkArgumentCount(runtime, args, 0, 0);
        return method__6$RUBY$show(context, self, block);
    }

    /**
     * Also returns nil without touching the tray, so the icon added by load stays in place after
     * dispose.
     */
    @JRubyMethod(name = "dispose", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__7$RUBY$dispose(ThreadContext context, IRubyObject self, Block block) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();

        return runtime.getNil();
    }
    public IRubyObject method__7$RUBY$dispose(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        final Ruby runtime = context.getRuntime();
        Arity.checkArgumentCount(runtime, args, 0, 0);
        return method__7$RUBY$dispose(context, self, block);
    }

    /**
     * Array form of the class-body runner, with no arguments allowed.
     */
    public IRubyObject class_0$RUBY$SystemTrayView(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        final Ruby runtime = context.getRuntime();
        Arity.checkArgumentCount(runtime, args, 0, 0);
        return class_0$RUBY$SystemTrayView(context, self, block);
    }
    /**
     * Array form of the top-level body. Any argument raises an ArgumentError before the script
     * runs.
     */
    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        final Ruby runtime = context.getRuntime();
        Arity.checkArgumentCount(runtime, args, 0, 0);
        return __file__(context, self, block);
    }

    /**
     * The Java-side entry used to run the whole script. preLoad and postLoad bracket the top-level
     * body, and postLoad sits in finally, so it runs even when an include or the class body
     * throws.
     */
    public IRubyObject load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        try {
            RuntimeHelpers.preLoad(context, new String[0]);

            return __file__(context, self, args, block);
        } finally {
            RuntimeHelpers.postLoad(context);
        }
    }

    static {
        // Assigns all 31 slots once each, in no index order. Index 7 is used twice, as the popup
        // label and as the tooltip. The indices of the *_menu_item strings must stay aligned with
        // the name= calls that read them.
        byteLists[8] = ByteList.create("Next Update at:");
        byteLists[4] = ByteList.create("javax.swing.JMenuItem");
        byteLists[27] = ByteList.create("Exit");
        byteLists[13] = ByteList.create("Generate a report");
        byteLists[28] = ByteList.create("exit_menu_item");
        byteLists[5] = ByteList.create("javax.swing.ImageIcon");
        byteLists[20] = ByteList.create("Help");
        byteLists[16] = ByteList.create("Options");
        byteLists[22] = ByteList.create("Register JotBot");
        byteLists[26] = ByteList.create("about_menu_item");
        byteLists[19] = ByteList.create("category_editor_menu_item");
        byteLists[9] = ByteList.create("Custom log entry");
        byteLists[25] = ByteList.create("About");
        byteLists[18] = ByteList.create("Category Editor");
        byteLists[3] = ByteList.create("javax.swing.JMenu");
        byteLists[24] = ByteList.create("Quit");
        byteLists[15] = ByteList.create("Settings");
        byteLists[0] = ByteList.create("org.jdesktop.jdic.tray.TrayIcon");
        byteLists[7] = ByteList.create("JotBot");
        byteLists[6] = ByteList.create("next_update_menu_item.text");
        byteLists[30] = ByteList.create("images/jb_clock_icon_16x16.png");
        byteLists[1] = ByteList.create("org.jdesktop.jdic.tray.SystemTray");
        byteLists[12] = ByteList.create("view_logs_menu_item");
        byteLists[10] = ByteList.create("log_now_menu_item");
        byteLists[2] = ByteList.create("javax.swing.JPopupMenu");
        byteLists[21] = ByteList.create("help_menu_item");
        byteLists[11] = ByteList.create("View Logs");
        byteLists[14] = ByteList.create("report_menu_item");
        byteLists[29] = ByteList.create("images/jb_clock_icon_22x22.png");
        byteLists[17] = ByteList.create("options_menu_item");
        byteLists[23] = ByteList.create("register_menu_item");
    }

    /**
     * Runs the script on its own: it creates a fresh runtime whose ARGV is args and loads the
     * script at that runtime's top-level object. ApplicationView and the other constants the class
     * body and builders read must resolve in that runtime.
     */
    public static void main(String[] args) {
        // Get a new instance and a runtime according to the arguments passed in
        system_tray_view script = new system_tray_view();
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        Ruby ruby = Ruby.newInstance(config);
        // Execute the script
        script.load(ruby.getCurrentContext(), ruby.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }

    /**
     * The file name must match the filename field set in the constructor so backtraces name one
     * file. line is a position in that Ruby file.
     */
    private static void setPosition(ThreadContext context, int line) {
        // Records the file and position on the thread context, so an error raised by the following
        // call reports this Ruby file.
        context.setFileAndLine("src/system_tray/system_tray_view.rb", line);
    }

    /**
     * Returns the static ByteList itself. Callers wrap it with newStringShared, so the resulting
     * Ruby strings share its bytes rather than holding their own copies.
     */
    private static final ByteList getByteList(int index) {
        return byteLists[index];
    }

    /**
     * The cast to the type parameter T lets any Throwable, checked or not, be thrown without a
     * throws clause. The RuntimeException return type lets callers write throw rethrow(e), but the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
