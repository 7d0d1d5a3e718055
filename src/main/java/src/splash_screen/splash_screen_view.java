/*
 * Defines, inside a JRuby runtime, a Ruby class SplashScreenView whose parent is the
 * ApplicationView constant, and gives it an instance method load. The class body calls
 * set_java_class with "splash_screen.SplashScreen". It then calls map with a hash linking view
 * "status_message.text" to model :message. The Ruby load method calls set_frame_icon with an image
 * path and then move_to_center, and assigns "Version: " followed by JOTBOT_VERSION to the text of
 * version_label. The Java load runs this file and method__1$RUBY$load is the Ruby instance method;
 * both use the callSites table built in the constructor.
 */
package src.splash_screen;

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

public class splash_screen_view extends AbstractScript {
    private final Class scriptClass;

    public splash_screen_view() {
        try {
            scriptClass = Class.forName("src.splash_screen.splash_screen_view");
            this.filename = "src/splash_screen/splash_screen_view.rb";
            // Slots are filled innermost first: 0 set_java_class, 1 map, 2 set_frame_icon, 3
            // move_to_center, 4 version_label, 5 text= for another receiver, and 6 text= when the
            // receiver is self.
            callSites = setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setVariableCallSite(setVariableCallSite(setCallSite(setVariableCallSite(new CallSite[7], 6, "text="), 5, "text="), 4, "version_label"), 3, "move_to_center"), 2, "set_frame_icon"), 1, "map"), 0, "set_java_class");
            // Three symbol slots hold :view, :model and :message at indices 0 to 2; two constant
            // slots hold ApplicationView at 0 and JOTBOT_VERSION at 1.
            initSymbols(3);
            initConstants(2);
        } catch (Throwable ex) {
            // Rethrows whatever Class.forName raised, checked exceptions included, unchanged and
            // unwrapped.
            throw rethrow(ex);
        }
    }

    @JRubyMethod(name = {"__file__"}, frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(ThreadContext threadContext, IRubyObject self, Block block) {
        Ruby ruby = threadContext.getRuntime();
        IRubyObject $nil = ruby.getNil();

        setPosition(threadContext, 0);

        return class_0$RUBY$SplashScreenView(threadContext, self, Block.NULL_BLOCK);
    }

    /**
     * Literal bytes read through getByteList: 0 is the Java class name, 1 the view path in the map
     * hash, 2 the icon path, and 3 the version prefix.
     */
    private static final ByteList[] byteLists = new ByteList[4];

    static {
        byteLists[0] = ByteList.create("splash_screen.SplashScreen");
        byteLists[1] = ByteList.create("status_message.text");
        byteLists[2] = ByteList.create("images/jb_clock_icon_16x16.png");
        byteLists[3] = ByteList.create("Version: ");
    }

    public IRubyObject class_0$RUBY$SplashScreenView(ThreadContext threadContext, IRubyObject self, Block block) {
        Ruby ruby = threadContext.getRuntime();
        IRubyObject $nil = ruby.getNil();

        // ApplicationView must be resolvable when the class body runs; defineOrGetClassUnder then
        // returns an existing SplashScreenView or creates one under that parent.
        RubyClass superClass = RuntimeHelpers.prepareSuperClass(ruby, getConstant(threadContext, "ApplicationView", 0));
        RubyClass viewClass = RuntimeHelpers.prepareClassNamespace(threadContext, $nil).defineOrGetClassUnder("SplashScreenView", superClass);
        threadContext.preCompiledClass(viewClass, new String[0]);

        // Local variable slots of the class-body scope start as nil.
        Arrays.fill(threadContext.getCurrentScope().getValues(), $nil);
        try {
            setPosition(threadContext, 1);
            getCallSite(0).call(threadContext, viewClass, viewClass, ruby.newStringShared(getByteList(0)));
            setPosition(threadContext, 3);
            // constructHash pairs its arguments as key then value, giving {:view =>
            // "status_message.text", :model => :message}, which is passed as map's single
            // argument.
            getCallSite(1).call(threadContext, viewClass, viewClass, RuntimeHelpers.constructHash(ruby, getSymbol(ruby, 0, "view"), ruby.newStringShared(getByteList(1)), getSymbol(ruby, 1, "model"), getSymbol(ruby, 2, "message")));
            setPosition(threadContext, 5);
            // The value of this def becomes the result of the class body, and so of the Java load.
            return RuntimeHelpers.def(threadContext, viewClass, this, "load", "method__1$RUBY$load", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
        } finally {
            // Pops the class frame even when set_java_class, map or def raises.
            threadContext.postCompiledClass();
        }
    }

    @JRubyMethod(name = {"load"}, frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__1$RUBY$load(ThreadContext threadContext, IRubyObject self, Block block) {
        Ruby ruby = threadContext.getRuntime();
        IRubyObject $nil = ruby.getNil();

        setPosition(threadContext, 6);
        // Each call passes a new Ruby string built over the icon path bytes.
        getCallSite(2).call(threadContext, self, self, ruby.newStringShared(getByteList(2)));
        setPosition(threadContext, 7);
        getCallSite(3).call(threadContext, self, self);
        setPosition(threadContext, 8);
        // version_label is read once; text= then goes through site 6 if it returned self and
        // through site 5 otherwise.
        IRubyObject versionLabel = getCallSite(4).call(threadContext, self, self);
        // The text is built in a fresh empty string so nothing is appended to the string over the
        // shared "Version: " bytes. asString converts the constant to a string, so if
        // JOTBOT_VERSION were 2 the text would be "Version: 2". The constant is looked up each
        // time this method runs, not when the class is defined.
        return RuntimeHelpers.doAttrAsgn(versionLabel, versionLabel != self ? getCallSite(5) : getCallSite(6), ruby.newString().append(ruby.newStringShared(getByteList(3))).append(getConstant(threadContext, "JOTBOT_VERSION", 1).asString()), threadContext, self);
    }

    public IRubyObject method__1$RUBY$load(ThreadContext threadContext, IRubyObject self, IRubyObject[] args, Block block) {
        // No argument is accepted, so an array of any nonzero length raises an ArgumentError.
        Arity.checkArgumentCount(threadContext.getRuntime(), args, 0, 0);
        return method__1$RUBY$load(threadContext, self, block);
    }

    public IRubyObject class_0$RUBY$SplashScreenView(ThreadContext threadContext, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(threadContext.getRuntime(), args, 0, 0);
        return class_0$RUBY$SplashScreenView(threadContext, self, block);
    }

    public IRubyObject __file__(ThreadContext threadContext, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(threadContext.getRuntime(), args, 0, 0);
        return __file__(threadContext, self, block);
    }

    public IRubyObject load(ThreadContext threadContext, IRubyObject self, IRubyObject[] args, Block block) {
        try {
            // preLoad and postLoad bracket the run so load state is restored even if the class
            // body raises.
            RuntimeHelpers.preLoad(threadContext, new String[0]);
            return __file__(threadContext, self, args, block);
        } finally {
            RuntimeHelpers.postLoad(threadContext);
        }
    }

    public static void main(String[] args) {
        // Runs this script on its own in a fresh runtime with the command-line args as ARGV.
        splash_screen_view script = new splash_screen_view();

        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        Ruby ruby = Ruby.newInstance(config);

        script.load(ruby.getCurrentContext(), ruby.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }

    private static void setPosition(ThreadContext threadContext, int pos){
        // Records this file and position before each step so errors are reported there.
        threadContext.setFileAndLine("src/splash_screen/splash_screen_view.rb", pos);
    }

    private static final ByteList getByteList(int index){
        return byteLists[index];
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        // The cast to the erased type T lets a checked Throwable be thrown without wrapping.
        throw (T)ex;
    }
}
