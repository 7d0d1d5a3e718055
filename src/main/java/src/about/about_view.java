/*
 * Defines the Ruby class AboutView as a subclass of ApplicationView and gives it a load method,
 * running on the JRuby runtime. The class body calls set_java_class with "about.About" and then
 * defines load. That method calls set_frame_icon with an image path, assigns JOTBOT_VERSION to the
 * text of whatever version returns, and ends by calling move_to_center. The constructor builds six
 * call sites and two constant caches once, and the methods reach them by index, so each index used
 * must match its slot. The Java load method that takes an args array is the script entry point and
 * is separate from the Ruby load defined on the class.
 */
package src.about;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyClass;
import org.jruby.RubyInstanceConfig;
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

public class about_view extends AbstractScript {
    private final Class<?> thisClass;

    public about_view() {
        try {
            this.thisClass = Class.forName("src.about.about_view");
            this.filename = "src/about/about_view.rb";

            // Built inside out: slot 5 is move_to_center, slots 4 and 3 are text=, slot 2 is
            // version, slot 1 is set_frame_icon and slot 0 is set_java_class. There are two text=
            // slots because the assignment in load picks one of them at run time.
            this.callSites = setFunctionalCallSite(setFunctionalCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setVariableCallSite(new CallSite[6], 5, "move_to_center"), 4, "text="), 3, "text="), 2, "version"), 1, "set_frame_icon"), 0, "set_java_class");

            // Cache 0 serves ApplicationView and cache 1 serves JOTBOT_VERSION.
            initConstants(2);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();

        setPosition(context, 0);
        
        return class_0$RUBY$AboutView(context, self, Block.NULL_BLOCK);
    }

    public IRubyObject class_0$RUBY$AboutView(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();

        RubyClass superClass = RuntimeHelpers.prepareSuperClass(runtime, getConstant(context, "ApplicationView", 0)); 
        RubyClass clazz;
        
        context.preCompiledClass(clazz = RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetClassUnder("AboutView", superClass), new String[0]);

        Arrays.fill(context.getCurrentScope().getValues(), nil);
            
        try
        {
           setPosition(context, 1);
           // Calls set_java_class on the class with a new string that shares the bytes of
           // byteLists[0].
           getCallSite(0).call(context, clazz, clazz, runtime.newStringShared(getByteList(0)));

            setPosition(context, 3);
            // Binds the Ruby name load on AboutView to method__1$RUBY$load, and the result of that
            // binding is the value of the class body.
            return RuntimeHelpers.def(context, clazz, this, "load", "method__1$RUBY$load", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            
         } finally {
            context.postCompiledClass();
         }
    }

    @JRubyMethod(name = "load", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__1$RUBY$load(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime(); 
        IRubyObject nil = runtime.getNil(); 
        setPosition(context, 4);
        
        // set_frame_icon receives a new string built over byteLists[1], which holds the icon path.
        getCallSite(1).call(context, self, self, runtime.newStringShared(getByteList(1)));
        setPosition(context, 5);
        
        // version is called on self with no arguments, and whatever it returns is the object whose
        // text is set.
        IRubyObject versionLabel = getCallSite(2).call(context, self, self);
        
        // When version returns self, the variable-style site 4 is used, so the setter is sent as a
        // call on self. Any other receiver goes through the ordinary site 3. The value assigned is
        // JOTBOT_VERSION, read through constant cache 1.
        RuntimeHelpers.doAttrAsgn(versionLabel, (versionLabel != self) ? getCallSite(3) : getCallSite(4), getConstant(context, "JOTBOT_VERSION", 1), context, self);
        
        setPosition(context, 6);
        
        // The value returned by move_to_center is what load returns.
        return getCallSite(5).call(context, self, self);
    }

    public IRubyObject method__1$RUBY$load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        // Zero arguments are required, and any other count raises before the body runs.
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0); return method__1$RUBY$load(context, self, block);
    }

    public IRubyObject class_0$RUBY$AboutView(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0); return class_0$RUBY$AboutView(context, self, block);
    }

    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0); return __file__(context, self, block);
    }

    public IRubyObject load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        try { RuntimeHelpers.preLoad(context, new String[0]);
            // postLoad runs in the finally block even if the class body raises.
            return __file__(context, self, args, block); } finally { RuntimeHelpers.postLoad(context); }
    }

    public static void main(String[] args) {
        about_view script = new about_view();
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        Ruby ruby = Ruby.newInstance(config);
        script.load(ruby.getCurrentContext(), ruby.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }

    private static void setPosition(ThreadContext context, int position) {
        context.setFileAndLine("src/about/about_view.rb", position);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw ((T)t);
    }

    private static final ByteList[] byteLists = new ByteList[2];
    
    static {
        byteLists[0] = ByteList.create("about.About");
        byteLists[1] = ByteList.create("images/jb_clock_icon_16x16.png");
    }

    private static final ByteList getByteList(int index) {
        return byteLists[index];
    }
}
