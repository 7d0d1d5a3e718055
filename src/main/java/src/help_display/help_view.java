/*
 * Defines a Ruby class HelpView whose superclass is the ApplicationView constant, calls
 * set_java_class("help.Help") on it, and adds a zero-argument instance method load. On an
 * instance, load sets the frame icon and takes the class loader of the Java class
 * org.rubyforge.rawr.Main. It then uses HelpSet's find_help_set to locate helpset.hs and builds a
 * HelpSet and a JHelp viewer from it. Finally it adds the viewer to @main_view_component at
 * BorderLayout CENTER, gives it a 740 by 460 preferred size, packs the component and calls
 * move_to_center. Every call, constant and literal is reached through a fixed index into tables
 * set up in the constructor and static block.
 */
package src.help_display;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyClass;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubyModule;
import org.jruby.anno.JRubyMethod;
import org.jruby.ast.executable.AbstractScript;
import org.jruby.internal.runtime.methods.CallConfiguration;
import org.jruby.javasupport.util.RuntimeHelpers;
import org.jruby.runtime.Arity;
import org.jruby.runtime.Block;
import org.jruby.runtime.CallSite;
import org.jruby.runtime.ThreadContext;
import org.jruby.runtime.builtin.IRubyObject;
import org.jruby.util.ByteList;

public class help_view extends AbstractScript {
    private final Class clazz;
    private static final ByteList[] byteLists;

    public help_view() {
        try {
            this.clazz = Class.forName("src.help_display.help_view");
            this.filename = "src/help_display/help_view.rb";
            // Builds sixty-seven call sites from the inside out, from index 66 (move_to_center) to
            // index 0 (set_java_class). Each index is fixed by the getCallSite that uses it in the
            // class body or in load, so adding a call means renumbering both places.
            this.callSites = this.setFunctionalCallSite(this.setFunctionalCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setVariableCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setFunctionalCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setFunctionalCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setFunctionalCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setFunctionalCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setFunctionalCallSite(this.setCallSite(this.setCallSite(this.setFunctionalCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setFunctionalCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setVariableCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setFunctionalCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setVariableCallSite(new CallSite[67], 66, "move_to_center"), 65, "pack"), 64, "java"), 63, "awt"), 62, "Dimension"), 61, "java"), 60, "awt"), 59, "java"), 58, "awt"), 57, "new"), 56, "preferred_size="), 55, "preferred_size="), 54, "java"), 53, "awt"), 52, "BorderLayout"), 51, "java"), 50, "awt"), 49, "java"), 48, "awt"), 47, "CENTER"), 46, "java"), 45, "awt"), 44, "BorderLayout"), 43, "java"), 42, "awt"), 41, "java"), 40, "awt"), 39, "java"), 38, "awt"), 37, "BorderLayout"), 36, "java"), 35, "awt"), 34, "java"), 33, "awt"), 32, "add"), 31, "javax"), 30, "help"), 29, "JHelp"), 28, "javax"), 27, "help"), 26, "javax"), 25, "help"), 24, "new"), 23, "javax"), 22, "help"), 21, "HelpSet"), 20, "javax"), 19, "help"), 18, "javax"), 17, "help"), 16, "new"), 15, "javax"), 14, "help"), 13, "HelpSet"), 12, "javax"), 11, "help"), 10, "javax"), 9, "help"), 8, "find_help_set"), 7, "org"), 6, "rubyforge"), 5, "rawr"), 4, "Main"), 3, "java_class"), 2, "class_loader"), 1, "set_frame_icon"), 0, "set_java_class");
            // Reserves two cached Fixnum slots: getFixnum index 0 holds 740 and index 1 holds 460,
            // the preferred width and height.
            this.initFixnums(2);
            // Reserves twenty-two constant cache slots. Index 0 serves the ApplicationView lookup,
            // and indexes 1 to 21 serve the Java lookups in load, one slot per lookup site.
            this.initConstants(22);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @JRubyMethod(
        name = {"__file__"},
        frame = true,
        required = 0,
        optional = 0,
        rest = false
    )
    public IRubyObject __file__(ThreadContext context, IRubyObject self, Block aBlock) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        setPosition(context, 0);
        return this.class_0$RUBY$HelpView(context, self, Block.NULL_BLOCK);
    }

    public IRubyObject class_0$RUBY$HelpView(ThreadContext context, IRubyObject self, Block aBlock) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        context.getCurrentScope().getValues();
        // The superclass is looked up here, so ApplicationView must be defined before this body
        // runs.
        RubyClass superClazz = RuntimeHelpers.prepareSuperClass(runtime, this.getConstant(context, "ApplicationView", 0));
        RubyModule under = RuntimeHelpers.prepareClassNamespace(context, nil);
        RubyClass helpViewClass = under.defineOrGetClassUnder("HelpView", superClazz);
        context.preCompiledClass(helpViewClass, new String[0]);
        Arrays.fill(context.getCurrentScope().getValues(), nil);

        IRubyObject result;
        try {
            setPosition(context, 1);
            // Runs on the class object itself, passing the literal from byte list 0.
            this.getCallSite(0).call(context, helpViewClass, helpViewClass, runtime.newStringShared(getByteList(0)));
            setPosition(context, 3);
            // Registers the instance method load, dispatched to method__1$RUBY$load, along with
            // its four local variable names. Because def is the last statement, its result is the
            // class body's value, and load exists only once this line has run.
            result = RuntimeHelpers.def(context, helpViewClass, this, "load", "method__1$RUBY$load", RuntimeHelpers.constructStringArray("class_loader", "url", "help_set", "viewer"), 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
        } finally {
            context.postCompiledClass();
        }

        return result;
    }

    // Builds the JavaHelp viewer from helpset.hs and places it in the center of the main view.
    @JRubyMethod(
        name = {"load"},
        frame = true,
        required = 0,
        optional = 0,
        rest = false
    )
    public IRubyObject method__1$RUBY$load(ThreadContext context, IRubyObject self, Block aBlock) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        // All four locals start as nil and are filled in order, each step feeding the next.
        IRubyObject var_class_loader = nil;
        IRubyObject var_url = nil;
        IRubyObject var_help_set = nil;
        IRubyObject var_viewer = nil;
        setPosition(context, 4);
        // Receiver-less call on the instance, passing the icon path from byte list 1.
        this.getCallSite(1).call(context, self, self, runtime.newStringShared(getByteList(1)));
        setPosition(context, 6);
        // Evaluated inside out: the bare name org is called on self, then rubyforge, rawr, Main,
        // java_class and class_loader are each called on the previous result, giving that Java
        // class's class loader.
        var_class_loader = this.getCallSite(2).call(context, self, this.getCallSite(3).call(context, self, this.getCallSite(4).call(context, self, this.getCallSite(5).call(context, self, this.getCallSite(6).call(context, self, this.getCallSite(7).call(context, self, self))))));
        setPosition(context, 7);
        // HelpSet is resolved from Java.javax.help. If that package object is a Ruby module,
        // HelpSet is read as a constant from it; otherwise HelpSet is called as a method on a
        // fresh walk of the same path. On the module branch the path is walked twice, once for the
        // check and once for the lookup, each with its own call and constant slots. find_help_set
        // then receives the class loader and the helpset.hs name, and its result becomes url.
        var_url = this.getCallSite(8).call(context, self, RuntimeHelpers.checkIsModule(this.getCallSite(9).call(context, self, this.getCallSite(10).call(context, self, this.getConstant(context, "Java", 1)))) instanceof RubyModule ? ((RubyModule)this.getCallSite(11).call(context, self, this.getCallSite(12).call(context, self, this.getConstant(context, "Java", 2)))).fastGetConstantFrom("HelpSet") : this.getCallSite(13).call(context, self, this.getCallSite(14).call(context, self, this.getCallSite(15).call(context, self, this.getConstant(context, "Java", 3)))), var_class_loader, runtime.newStringShared(getByteList(2)));
        setPosition(context, 8);
        // Same HelpSet resolution using constant slots 4 to 6, then new(class_loader, url) builds
        // the help set, so url must come from the step before.
        var_help_set = this.getCallSite(16).call(context, self, RuntimeHelpers.checkIsModule(this.getCallSite(17).call(context, self, this.getCallSite(18).call(context, self, this.getConstant(context, "Java", 4)))) instanceof RubyModule ? ((RubyModule)this.getCallSite(19).call(context, self, this.getCallSite(20).call(context, self, this.getConstant(context, "Java", 5)))).fastGetConstantFrom("HelpSet") : this.getCallSite(21).call(context, self, this.getCallSite(22).call(context, self, this.getCallSite(23).call(context, self, this.getConstant(context, "Java", 6)))), var_class_loader, var_url);
        setPosition(context, 9);
        // Resolves JHelp the same way and constructs the viewer from the help set.
        var_viewer = this.getCallSite(24).call(context, self, RuntimeHelpers.checkIsModule(this.getCallSite(25).call(context, self, this.getCallSite(26).call(context, self, this.getConstant(context, "Java", 7)))) instanceof RubyModule ? ((RubyModule)this.getCallSite(27).call(context, self, this.getCallSite(28).call(context, self, this.getConstant(context, "Java", 8)))).fastGetConstantFrom("JHelp") : this.getCallSite(29).call(context, self, this.getCallSite(30).call(context, self, this.getCallSite(31).call(context, self, this.getConstant(context, "Java", 9)))), var_help_set);
        setPosition(context, 10);
        // Calls add on @main_view_component with the viewer and a constraint. The constraint
        // resolves BorderLayout from Java.java.awt by the module-or-method rule, then applies that
        // rule one level deeper: if BorderLayout is a module, CENTER is read as its constant,
        // otherwise CENTER is called on a fresh resolution of BorderLayout.
        this.getCallSite(32).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@main_view_component"), var_viewer,
                RuntimeHelpers.checkIsModule(RuntimeHelpers.checkIsModule(this.getCallSite(33).call(context, self, this.getCallSite(34).call(context, self, this.getConstant(context, "Java", 10)))) instanceof RubyModule ? ((RubyModule)this.getCallSite(35).call(context, self, this.getCallSite(36).call(context, self, this.getConstant(context, "Java", 11)))).fastGetConstantFrom("BorderLayout") : this.getCallSite(37).call(context, self, this.getCallSite(38).call(context, self, this.getCallSite(39).call(context, self, this.getConstant(context, "Java", 12))))) instanceof RubyModule
                ? ((RubyModule)(RuntimeHelpers.checkIsModule(this.getCallSite(40).call(context, self, this.getCallSite(41).call(context, self, this.getConstant(context, "Java", 13)))) instanceof RubyModule ? ((RubyModule)this.getCallSite(42).call(context, self, this.getCallSite(43).call(context, self, this.getConstant(context, "Java", 14)))).fastGetConstantFrom("BorderLayout") : this.getCallSite(44).call(context, self, this.getCallSite(45).call(context, self, this.getCallSite(46).call(context, self, this.getConstant(context, "Java", 15)))))).fastGetConstantFrom("CENTER")
                : this.getCallSite(47).call(context, self, RuntimeHelpers.checkIsModule(this.getCallSite(48).call(context, self, this.getCallSite(49).call(context, self, this.getConstant(context, "Java", 16)))) instanceof RubyModule ? ((RubyModule)this.getCallSite(50).call(context, self, this.getCallSite(51).call(context, self, this.getConstant(context, "Java", 17)))).fastGetConstantFrom("BorderLayout") : this.getCallSite(52).call(context, self, this.getCallSite(53).call(context, self, this.getCallSite(54).call(context, self, this.getConstant(context, "Java", 18))))));
        setPosition(context, 11);
        // Assigns viewer.preferred_size = Dimension.new(740, 460), with both numbers taken from
        // the Fixnum cache. doAttrAsgn uses call site 55 when the viewer is a different object
        // from self and call site 56 when it is self.
        RuntimeHelpers.doAttrAsgn(var_viewer, var_viewer != self ? this.getCallSite(55) : this.getCallSite(56), this.getCallSite(57).call(context, self, RuntimeHelpers.checkIsModule(this.getCallSite(58).call(context, self, this.getCallSite(59).call(context, self, this.getConstant(context, "Java", 19)))) instanceof RubyModule ? ((RubyModule)this.getCallSite(60).call(context, self, this.getCallSite(61).call(context, self, this.getConstant(context, "Java", 20)))).fastGetConstantFrom("Dimension") : this.getCallSite(62).call(context, self, this.getCallSite(63).call(context, self, this.getCallSite(64).call(context, self, this.getConstant(context, "Java", 21)))), getFixnum(runtime, 0, 740), getFixnum(runtime, 1, 460)), context, self);
        setPosition(context, 13);
        // pack is called on self with the main view component as its argument.
        this.getCallSite(65).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@main_view_component"));
        setPosition(context, 14);
        // The value of move_to_center, called on self, is what load returns.
        return this.getCallSite(66).call(context, self, self);
    }

    public IRubyObject method__1$RUBY$load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block aBlock) {
        Ruby runtime = context.getRuntime();
        // The array form of load rejects any argument before running the body.
        Arity.checkArgumentCount(runtime, args, 0, 0);
        return this.method__1$RUBY$load(context, self, aBlock);
    }

    public IRubyObject class_0$RUBY$HelpView(ThreadContext context, IRubyObject self, IRubyObject[] args, Block aBlock) {
        Ruby runtime = context.getRuntime();
        Arity.checkArgumentCount(runtime, args, 0, 0);
        return this.class_0$RUBY$HelpView(context, self, aBlock);
    }

    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block aBlock) {
        Ruby runtime = context.getRuntime();
        Arity.checkArgumentCount(runtime, args, 0, 0);
        return this.__file__(context, self, aBlock);
    }

    public IRubyObject load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        try {
            RuntimeHelpers.preLoad(context, new String[0]);
            return this.__file__(context, self, args, block);
        } finally {
            RuntimeHelpers.postLoad(context);
        }
    }

    public static void main(String[] args) {
        help_view script = new help_view();
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        Ruby ruby = Ruby.newInstance(config);
        script.load(ruby.getCurrentContext(), ruby.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }

    private static void setPosition(ThreadContext context, int line) {
        context.setFileAndLine("src/help_display/help_view.rb", line);
    }

    private static final ByteList getByteList(int value) {
        return byteLists[value];
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    static {
        // Literal table indexed by getByteList: 0 is the set_java_class argument, 1 the frame icon
        // path and 2 the help set file name passed to find_help_set.
        ByteList[] lists = new ByteList[3];
        lists[2] = ByteList.create("helpset.hs");
        lists[0] = ByteList.create("help.Help");
        lists[1] = ByteList.create("images/jb_clock_icon_16x16.png");
        byteLists = lists;
    }
}
