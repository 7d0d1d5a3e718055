/*
 * Runs the Ruby script lib/ruby/platform.rb on a JRuby runtime. Loading requires rbconfig, opens
 * class Platform, stores Config::CONFIG['host_os'] in the class variable @@operating_system, and
 * defines host-OS and Java-version checks as singleton methods of Platform. Control flows from
 * load to __file__, then class_0, then sclass_1, which binds each Ruby method name to one of the
 * Java methods below. Every method reaches Ruby calls through the callSites slots set in the
 * constructor and reaches literals through getByteList, so slot indexes must stay in step with
 * their users. The OS predicates cache answers in instance variables of the Platform class object,
 * and simple_java_version caches its answer in global variables.
 */
package lib.ruby;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyArray;
import org.jruby.RubyBoolean;
import org.jruby.RubyClass;
import org.jruby.RubyFixnum;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubyModule;
import org.jruby.RubyRegexp;
import org.jruby.anno.JRubyMethod;
import org.jruby.ast.executable.AbstractScript;
import org.jruby.internal.runtime.methods.CallConfiguration;
import org.jruby.javasupport.util.RuntimeHelpers;
import org.jruby.parser.ReOptions;
import org.jruby.runtime.Arity;
import org.jruby.runtime.Block;
import org.jruby.runtime.CallSite;
import org.jruby.runtime.DynamicScope;
import org.jruby.runtime.ThreadContext;
import org.jruby.runtime.builtin.IRubyObject;
import org.jruby.util.ByteList;

/**
 * Each OS predicate has a pair of lazily built Regexp fields, one for the never-assigned path of
 * its ||= and one for the falsy-retry path, so each path builds its pattern once per script
 * instance.
 */
public class platform extends AbstractScript {
    // file: lib/ruby/platform.rb
    
    private final Class scriptClass;
    private RubyRegexp windowsRegexp;
    private RubyRegexp windowsRegexpAgain;
    private RubyRegexp linuxRegexp;
    private RubyRegexp linuxRegexpAgain;
    private RubyRegexp macRegexp;
    private RubyRegexp macRegexpAgain;
    
    public platform() {
        try {
            // Any throwable raised while setting up, checked ones included, leaves through rethrow
            // unwrapped.
            scriptClass = Class.forName("lib.ruby.platform");
            filename = "lib/ruby/platform.rb";
            
            // Slot n here is what getCallSite(n) returns. Functional sites call a method on self
            // with no receiver, variable sites call a bare name, and plain sites take an explicit
            // receiver. The duplicated java.lang.System.get_property chains (sites 10 to 7 and 14
            // to 11) and the two pairs of + sites serve the two branches of each ||= in
            // simple_java_version.
            CallSite[] cs = new CallSite[26];
            cs = setCallSite(cs, 25, "instance");
            cs = setCallSite(cs, 24, "using_windows?");
            cs = setFunctionalCallSite(cs, 23, "we_are_running_on_1_6_64bit?");
            cs = setVariableCallSite(cs, 22, "simple_java_version");
            cs = setCallSite(cs, 21, "==");
            cs = setFunctionalCallSite(cs, 20, "is_java_64bit?");
            cs = setCallSite(cs, 19, "+");
            cs = setCallSite(cs, 18, "+");
            cs = setCallSite(cs, 17, "+");
            cs = setCallSite(cs, 16, "+");
            cs = setCallSite(cs, 15, "split");
            cs = setVariableCallSite(cs, 14, "java");
            cs = setCallSite(cs, 13, "lang");
            cs = setCallSite(cs, 12, "System");
            cs = setCallSite(cs, 11, "get_property");
            cs = setVariableCallSite(cs, 10, "java");
            cs = setCallSite(cs, 9, "lang");
            cs = setCallSite(cs, 8, "System");
            cs = setCallSite(cs, 7, "get_property");
            cs = setCallSite(cs, 6, "nil?");
            cs = setFunctionalCallSite(cs, 5, "using_windows?");
            cs = setFunctionalCallSite(cs, 4, "using_windows?");
            cs = setFunctionalCallSite(cs, 3, "using_windows?");
            cs = setFunctionalCallSite(cs, 2, "CONFIG");
            cs = setCallSite(cs, 1, "[]");
            cs = setFunctionalCallSite(cs, 0, "require");
            callSites = cs;
            // Four constant cache slots. Config uses slots 0, 1 and 2 in class_0, and Platform
            // uses slot 3 in should_use_java16_jdic?.
            initConstants(1 + 2 + 1);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    // Top level of the script: require 'rbconfig' and define class Platform.
    @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(final ThreadContext context, final IRubyObject self, final Block block) {
        final Ruby ruby = context.getRuntime();
        final IRubyObject nil = ruby.getNil();
        setPosition(context, 0);
        // Calls require 'rbconfig' (byteList 0) on the top self. It must run before class_0 reads
        // Config::CONFIG.
        getCallSite(0).call(context, self, self, ruby.newStringShared(getByteList(0)));
        setPosition(context, 2);
        return class_0$RUBY$Platform(context, self, Block.NULL_BLOCK);
    }
    
    /**
     * Opens class Platform under the current namespace, creating it with the default superclass if
     * absent or reopening it if present. It then runs the body inside a pushed class frame, which
     * the finally pops even when the body raises.
     */
    public IRubyObject class_0$RUBY$Platform(ThreadContext context, IRubyObject self, Block block) {
        final Ruby ruby = context.getRuntime();
        final IRubyObject nil = ruby.getNil();
        DynamicScope dynamicScope = context.getCurrentScope();
        dynamicScope.getValues();
        RubyClass rubyClass = RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetClassUnder("Platform", null);
        context.preCompiledClass(rubyClass, new String[] {});
        dynamicScope = context.getCurrentScope();
        // The class body's scope starts with every local slot set to nil.
        Arrays.fill(dynamicScope.getValues(), nil);
        try {
            // @@operating_system = Config::CONFIG['host_os']
            setPosition(context, 4);
            // When Config resolves to a module, CONFIG is read as a constant from it; otherwise
            // CONFIG is called as a method on it. Indexing with 'host_os' (byteList 1) yields a
            // string such as 'linux-gnu' or 'darwin10.0', and every OS predicate below matches
            // against it.
            RuntimeHelpers.fastDeclareClassVariable(context, ruby, rubyClass, "@@operating_system",
                    getCallSite(1).call(context, rubyClass,
                    RuntimeHelpers.checkIsModule(getConstant(context, "Config", 0)) instanceof RubyModule
                    ? ((RubyModule) getConstant(context, "Config", 1)).fastGetConstantFrom("CONFIG")
                    : getCallSite(2).call(context, rubyClass, getConstant(context, "Config", 2)),
                    ruby.newStringShared(getByteList(1))));
            setPosition(context, 6);
            // The singleton-class body is the last expression, so its result, the last def,
            // becomes the class body's result and the script's load result.
            return sclass_1$RUBY$__singleton__(context, rubyClass, Block.NULL_BLOCK);
        } finally {
            context.postCompiledClass();
        }
    }
    
    /**
     * Runs class << self on Platform. Each def lands on the singleton class, so these are called
     * as Platform.using_unix? and so on, and self inside them is the Platform class object.
     */
    public IRubyObject sclass_1$RUBY$__singleton__(ThreadContext context, IRubyObject self, Block block) {
        final Ruby ruby = context.getRuntime();
        final IRubyObject nil = ruby.getNil();
        DynamicScope dynamicScope = context.getCurrentScope();
        dynamicScope.getValues();
        RubyClass rubyClass = RuntimeHelpers.getSingletonClass(ruby, self);
        context.preCompiledClass(rubyClass, new String[] {});
        dynamicScope = context.getCurrentScope();
        Arrays.fill(dynamicScope.getValues(), nil);
        try {
            setPosition(context, 8);
            // Each def binds a Ruby name to a Java method of this object looked up by its string
            // name, so renaming a Java method means editing the matching string here. The string
            // array lists the method's local variable names, and only simple_java_version declares
            // any.
            RuntimeHelpers.def(context, rubyClass, this, "using_unix?", "method__2$RUBY$using_unix_p_", new String[] {}, 0, 0, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
            setPosition(context, 12);
            RuntimeHelpers.def(context, rubyClass, this, "using_windows?", "method__3$RUBY$using_windows_p_", new String[] {}, 0, 0, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
            setPosition(context, 16);
            RuntimeHelpers.def(context, rubyClass, this, "using_linux?", "method__4$RUBY$using_linux_p_", new String[] {}, 0, 0, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
            setPosition(context, 20);
            RuntimeHelpers.def(context, rubyClass, this, "using_mac?", "method__5$RUBY$using_mac_p_", new String[] {}, 0, 0, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
            setPosition(context, 24);
            RuntimeHelpers.def(context, rubyClass, this, "argument_delimiter", "method__6$RUBY$argument_delimiter", new String[] {}, 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 30);
            RuntimeHelpers.def(context, rubyClass, this, "simple_java_version", "method__7$RUBY$simple_java_version", new String[] {"major", "minor", "rest"}, 0, 0, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
            setPosition(context, 37);
            RuntimeHelpers.def(context, rubyClass, this, "is_java_64bit?", "method__8$RUBY$is_java_64bit_p_", new String[] {}, 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 41);
            RuntimeHelpers.def(context, rubyClass, this, "we_are_running_on_1_6_64bit?", "method__9$RUBY$we_are_running_on_1_6_64bit_p_", new String[] {}, 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 45);
            return RuntimeHelpers.def(context, rubyClass, this, "should_use_java16_jdic?", "method__10$RUBY$should_use_java16_jdic_p_", new String[] {}, 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
        } finally {
            context.postCompiledClass();
        }
    }
    
    // @using_unix ||= !using_windows?
    @JRubyMethod(name = "using_unix?", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__2$RUBY$using_unix_p_(final ThreadContext context, final IRubyObject self, final Block block) {
        final Ruby ruby = context.getRuntime();
        final IRubyObject nil = ruby.getNil();
        IRubyObject result;
        setPosition(context, 9);
        // ||= in two paths. If the variable was never set, compute and store. If it is set but
        // falsy (nil or false), compute again. A falsy result is never cached, so on a Windows
        // host every call repeats the check.
        if (ensure_1$RUBY$__ensure__(context, self, block) == null) {
            // Never-assigned path: negates using_windows? and stores the result. A match position
            // such as 0 becomes false, and nil becomes true.
            result = RuntimeHelpers.setInstanceVariable(RuntimeHelpers.negate(getCallSite(3).call(context, self, self), ruby), self, "@using_unix");
        } else {
            result = RuntimeHelpers.getInstanceVariable(self, ruby, "@using_unix");
            if (!result.isTrue()) {
                result = RuntimeHelpers.setInstanceVariable(RuntimeHelpers.negate(getCallSite(4).call(context, self, self), ruby), self, "@using_unix");
            }
        }
        // Lets the runtime process pending thread events before the result is returned.
        context.pollThreadEvents();
        return result;
    }
    
    public String ensure_1$RUBY$__ensure__(final ThreadContext context, final IRubyObject self, final Block block) {
        final Ruby ruby = context.getRuntime();
        final IRubyObject nil = ruby.getNil();
        DynamicScope dynamicScope = context.getCurrentScope();
        dynamicScope.getValues();
        try {
            context.setWithinDefined(true);
            return !self.getInstanceVariables().fastHasInstanceVariable("@using_unix") ? null : "instance-variable";
        } finally {
            context.setWithinDefined(false);
        }
    }
    
    /**
     * Entry point for callers that pass an argument array. It rejects any count other than zero,
     * then delegates to the fixed-arity body. Every other array overload below follows this
     * pattern.
     */
    public IRubyObject method__2$RUBY$using_unix_p_(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        final Ruby ruby = context.getRuntime();
        Arity.checkArgumentCount(ruby, args, 0, 0);
        return method__2$RUBY$using_unix_p_(context, self, block);
    }
    
    // @using_windows ||= @@operating_system =~ /^win|mswin/i
    @JRubyMethod(name = "using_windows?", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__3$RUBY$using_windows_p_(final ThreadContext context, final IRubyObject self, final Block block) {
        final Ruby ruby = context.getRuntime();
        final IRubyObject nil = ruby.getNil();
        IRubyObject result;
        setPosition(context, 13);
        if (ensure_2$RUBY$__ensure__(context, self, block) == null) {
            if (windowsRegexp == null) {
                // "^win" only matches at a line start,
                // while "mswin" matches anywhere, e.g. "i386-mswin32".
                windowsRegexp = RubyRegexp.newRegexp(ruby, "^win|mswin", ReOptions.RE_OPTION_IGNORECASE);
            }
            // match3 yields the match start as a Fixnum, or nil when there is no match, so
            // @using_windows holds an integer rather than true. 'mswin32' stores 0 and 'linux-gnu'
            // stores nil. Any integer, 0 included, counts as true for callers.
            result = RuntimeHelpers.setInstanceVariable(RuntimeHelpers.match3(windowsRegexp,
                    RuntimeHelpers.fastFetchClassVariable(context, ruby, self, "@@operating_system"), context),
                    self, "@using_windows");
        } else {
            // A nil or false cache reruns the same match through the second regexp field, so a
            // non-Windows host repeats the match on every call.
            result = RuntimeHelpers.getInstanceVariable(self, ruby, "@using_windows");
            if (!result.isTrue()) {
                if (windowsRegexpAgain == null) {
                    windowsRegexpAgain = RubyRegexp.newRegexp(ruby, "^win|mswin", ReOptions.RE_OPTION_IGNORECASE);
                }
                result = RuntimeHelpers.setInstanceVariable(RuntimeHelpers.match3(windowsRegexpAgain,
                        RuntimeHelpers.fastFetchClassVariable(context, ruby, self, "@@operating_system"), context),
                        self, "@using_windows");
            }
        }
        context.pollThreadEvents();
        return result;
    }
    
    public String ensure_2$RUBY$__ensure__(final ThreadContext context, final IRubyObject self, final Block block) {
        final Ruby ruby = context.getRuntime();
        final IRubyObject nil = ruby.getNil();
        DynamicScope dynamicScope = context.getCurrentScope();
        dynamicScope.getValues();
        try {
            context.setWithinDefined(true);
            return !self.getInstanceVariables().fastHasInstanceVariable("@using_windows") ? null : "instance-variable";
        } finally {
            context.setWithinDefined(false);
        }
    }
    
    public IRubyObject method__3$RUBY$using_windows_p_(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        final Ruby ruby = context.getRuntime();
        Arity.checkArgumentCount(ruby, args, 0, 0);
        return method__3$RUBY$using_windows_p_(context, self, block);
    }
    
    // @using_linux ||= @@operating_system =~ /linux/
    @JRubyMethod(name = "using_linux?", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__4$RUBY$using_linux_p_(final ThreadContext context, final IRubyObject self, final Block block) {
        final Ruby ruby = context.getRuntime();
        final IRubyObject nil = ruby.getNil();
        IRubyObject result;
        setPosition(context, 17);
        if (ensure_3$RUBY$__ensure__(context, self, block) == null) {
            if (linuxRegexp == null) {
                // Case-sensitive, unlike the Windows pattern, so only a lowercase 'linux' anywhere
                // in the host string matches.
                linuxRegexp = RubyRegexp.newRegexp(ruby, "linux", 0);
            }
            // Stores the match start or nil. For 'linux-gnu' it stores 0, which still reads as
            // true.
            result = RuntimeHelpers.setInstanceVariable(RuntimeHelpers.match3(linuxRegexp,
                    RuntimeHelpers.fastFetchClassVariable(context, ruby, self, "@@operating_system"), context),
                    self, "@using_linux");
        } else {
            // A cached nil means the host is not Linux, and the match is redone on each call.
            result = RuntimeHelpers.getInstanceVariable(self, ruby, "@using_linux");
            if (!result.isTrue()) {
                if (linuxRegexpAgain == null) {
                    linuxRegexpAgain = RubyRegexp.newRegexp(ruby, "linux", 0);
                }
                result = RuntimeHelpers.setInstanceVariable(RuntimeHelpers.match3(linuxRegexpAgain,
                        RuntimeHelpers.fastFetchClassVariable(context, ruby, self, "@@operating_system"), context),
                        self, "@using_linux");
            }
        }
        context.pollThreadEvents();
        return result;
    }
    
    public String ensure_3$RUBY$__ensure__(final ThreadContext context, final IRubyObject self, final Block block) {
        final Ruby ruby = context.getRuntime();
        final IRubyObject nil = ruby.getNil();
        DynamicScope dynamicScope = context.getCurrentScope();
        dynamicScope.getValues();
        try {
            context.setWithinDefined(true);
            return !self.getInstanceVariables().fastHasInstanceVariable("@using_linux") ? null : "instance-variable";
        } finally {
            context.setWithinDefined(false);
        }
    }
    
    public IRubyObject method__4$RUBY$using_linux_p_(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        final Ruby ruby = context.getRuntime();
        Arity.checkArgumentCount(ruby, args, 0, 0);
        return method__4$RUBY$using_linux_p_(context, self, block);
    }
    
    // @using_mac ||= @@operating_system =~ /darwin/
    @JRubyMethod(name = "using_mac?", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__5$RUBY$using_mac_p_(final ThreadContext context, final IRubyObject self, final Block block) {
        final Ruby ruby = context.getRuntime();
        final IRubyObject nil = ruby.getNil();
        IRubyObject result;
        setPosition(context, 21);
        if (ensure_4$RUBY$__ensure__(context, self, block) == null) {
            if (macRegexp == null) {
                // Case-sensitive match of 'darwin' anywhere in the host string. For 'darwin10.0'
                // it stores 0.
                macRegexp = RubyRegexp.newRegexp(ruby, "darwin", 0);
            }
            result = RuntimeHelpers.setInstanceVariable(RuntimeHelpers.match3(macRegexp,
                    RuntimeHelpers.fastFetchClassVariable(context, ruby, self, "@@operating_system"), context),
                    self, "@using_mac");
        } else {
            // Same falsy retry as the other predicates: a cached nil triggers a new match.
            result = RuntimeHelpers.getInstanceVariable(self, ruby, "@using_mac");
            if (!result.isTrue()) {
                if (macRegexpAgain == null) {
                    macRegexpAgain = RubyRegexp.newRegexp(ruby, "darwin", 0);
                }
                result = RuntimeHelpers.setInstanceVariable(RuntimeHelpers.match3(macRegexpAgain,
                        RuntimeHelpers.fastFetchClassVariable(context, ruby, self, "@@operating_system"), context),
                        self, "@using_mac");
            }
        }
        context.pollThreadEvents();
        return result;
    }
    
    public String ensure_4$RUBY$__ensure__(final ThreadContext context, final IRubyObject self, final Block block) {
        final Ruby ruby = context.getRuntime();
        final IRubyObject nil = ruby.getNil();
        DynamicScope dynamicScope = context.getCurrentScope();
        dynamicScope.getValues();
        try {
            context.setWithinDefined(true);
            return !self.getInstanceVariables().fastHasInstanceVariable("@using_mac") ? null : "instance-variable";
        } finally {
            context.setWithinDefined(false);
        }
    }
    
    public IRubyObject method__5$RUBY$using_mac_p_(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        final Ruby ruby = context.getRuntime();
        Arity.checkArgumentCount(ruby, args, 0, 0);
        return method__5$RUBY$using_mac_p_(context, self, block);
    }
    
    // ";" on Windows, ":" elsewhere
    @JRubyMethod(name = "argument_delimiter", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__6$RUBY$argument_delimiter(final ThreadContext context, final IRubyObject self, final Block block) {
        final Ruby ruby = context.getRuntime();
        final IRubyObject nil = ruby.getNil();
        setPosition(context, 25);
        // Call site 5 calls using_windows? on self. Any truthy result, including a match at 0,
        // selects ';' (byteList 2); otherwise ':' (byteList 3) is returned.
        return getCallSite(5).call(context, self, self).isTrue() ? ruby.newStringShared(getByteList(2)) : ruby.newStringShared(getByteList(3));
    }
    
    public IRubyObject method__6$RUBY$argument_delimiter(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        final Ruby ruby = context.getRuntime();
        Arity.checkArgumentCount(ruby, args, 0, 0);
        return method__6$RUBY$argument_delimiter(context, self, block);
    }
    
    // Caches "major.minor" of the java.version system property in $simple_java_version.
    @JRubyMethod(name = "simple_java_version", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__7$RUBY$simple_java_version(final ThreadContext context, final IRubyObject self, final Block block) {
        final Ruby ruby = context.getRuntime();
        final IRubyObject nil = ruby.getNil();
        IRubyObject result;
        DynamicScope dynamicScope = context.getCurrentScope();
        // The locals major, minor and rest occupy scope slots 0 to 2 and start as nil on every
        // call.
        Arrays.fill(dynamicScope.getValues(), nil);
        setPosition(context, 31);
        // Work is done only while $simple_java_version is nil. Once it is set, the else branch
        // returns it unchanged, so the version string is derived at most once per runtime unless
        // the global is reset.
        if (getCallSite(6).call(context, self, RuntimeHelpers.getGlobalVariable(ruby, "$simple_java_version")).isTrue()) {
            setPosition(context, 32);
            if (ensure_5$RUBY$__ensure__(context, self, block) == null) {
                // $java_verion ||= java.lang.System.get_property('java.version') (byteList 4).
                // Sites 10 to 7 walk java, lang, System, get_property when the global is
                // undefined. Sites 14 to 11 repeat the chain when it is defined but nil or false.
                RuntimeHelpers.setGlobalVariable(getCallSite(7).call(context, self,
                        getCallSite(8).call(context, self,
                        getCallSite(9).call(context, self, getCallSite(10).call(context, self, self))),
                        ruby.newStringShared(getByteList(4))), ruby, "$java_verion");
            } else if (!RuntimeHelpers.getGlobalVariable(ruby, "$java_verion").isTrue()) {
                RuntimeHelpers.setGlobalVariable(getCallSite(11).call(context, self,
                        getCallSite(12).call(context, self,
                        getCallSite(13).call(context, self, getCallSite(14).call(context, self, self))),
                        ruby.newStringShared(getByteList(4))), ruby, "$java_verion");
            }
            context.pollThreadEvents();
            // major, minor, rest = $java_verion.split(".", 3)
            setPosition(context, 33);
            // split('.', 3) caps the result at three parts, so '1.6.0_20' gives ['1', '6', '0_20']
            // and rest keeps the whole remainder. Missing entries are assigned nil.
            RubyArray parts = RuntimeHelpers.ensureMultipleAssignableRubyArray(RuntimeHelpers.aryToAry(getCallSite(15).call(context, self, RuntimeHelpers.getGlobalVariable(ruby, "$java_verion"), ruby.newStringShared(getByteList(5)), RubyFixnum.three(ruby))), ruby, true);
            dynamicScope.setValueZeroDepthZero(RuntimeHelpers.arrayEntryOrNil(parts, nil, 0));
            dynamicScope.setValueOneDepthZero(RuntimeHelpers.arrayEntryOrNil(parts, nil, 1));
            dynamicScope.setValueTwoDepthZero(RuntimeHelpers.arrayEntryOrNil(parts, nil, 2));
            setPosition(context, 34);
            if (ensure_6$RUBY$__ensure__(context, self, block) == null) {
                // Builds major + '.' + minor: site 17 appends the dot and site 16 appends minor,
                // so '1' and '6' give '1.6'. For a version with no dot, minor is nil and String#+
                // raises TypeError.
                result = RuntimeHelpers.setGlobalVariable(getCallSite(16).call(context, self,
                        getCallSite(17).call(context, self, dynamicScope.getValueZeroDepthZeroOrNil(nil),
                        ruby.newStringShared(getByteList(5))), dynamicScope.getValueOneDepthZeroOrNil(nil)), ruby,
                        "$simple_java_version");
            } else {
                result = RuntimeHelpers.getGlobalVariable(ruby, "$simple_java_version");
                if (!result.isTrue()) {
                    // This branch is reached only when the global is defined yet falsy. The nil
                    // test above makes that case nil, so the value is rebuilt the same way.
                    result = RuntimeHelpers.setGlobalVariable(getCallSite(18).call(context, self,
                            getCallSite(19).call(context, self, dynamicScope.getValueZeroDepthZeroOrNil(nil),
                            ruby.newStringShared(getByteList(5))), dynamicScope.getValueOneDepthZeroOrNil(nil)), ruby,
                            "$simple_java_version");
                }
            }
            context.pollThreadEvents();
        } else
            result = RuntimeHelpers.getGlobalVariable(ruby, "$simple_java_version");
        return result;
    }
    
    /**
     * Answers defined?($java_verion): 'global-variable' when the global exists, null otherwise.
     */
    public String ensure_5$RUBY$__ensure__(final ThreadContext context, final IRubyObject self, final Block block) {
        final Ruby ruby = context.getRuntime();
        final IRubyObject nil = ruby.getNil();
        DynamicScope dynamicScope = context.getCurrentScope();
        dynamicScope.getValues();
        try {
            context.setWithinDefined(true);
            return ruby.getGlobalVariables().isDefined("$java_verion") ? "global-variable" : null;
        } finally {
            context.setWithinDefined(false);
        }
    }
    
    /**
     * Answers defined?($simple_java_version) with the same contract.
     */
    public String ensure_6$RUBY$__ensure__(final ThreadContext context, final IRubyObject self, final Block block) {
        final Ruby ruby = context.getRuntime();
        final IRubyObject nil = ruby.getNil();
        DynamicScope dynamicScope = context.getCurrentScope();
        dynamicScope.getValues();
        try {
            context.setWithinDefined(true);
            return ruby.getGlobalVariables().isDefined("$simple_java_version") ? "global-variable" : null;
        } finally {
            context.setWithinDefined(false);
        }
    }
    
    public IRubyObject method__7$RUBY$simple_java_version(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        final Ruby ruby = context.getRuntime();
        Arity.checkArgumentCount(ruby, args, 0, 0);
        return method__7$RUBY$simple_java_version(context, self, block);
    }
    
    @JRubyMethod(name = "is_java_64bit?", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__8$RUBY$is_java_64bit_p_(final ThreadContext context, final IRubyObject self, final Block block) {
        final Ruby ruby = context.getRuntime();
        final IRubyObject nil = ruby.getNil();
        RubyBoolean result;
        setPosition(context, 38);
        // Returns false on every call, so we_are_running_on_1_6_64bit? also returns false and
        // never reaches simple_java_version.
        result = ruby.getFalse();
        context.pollThreadEvents();
        return result;
    }
    
    public IRubyObject method__8$RUBY$is_java_64bit_p_(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        final Ruby ruby = context.getRuntime();
        Arity.checkArgumentCount(ruby, args, 0, 0);
        return method__8$RUBY$is_java_64bit_p_(context, self, block);
    }
    
    // is_java_64bit? && simple_java_version == "1.6"
    @JRubyMethod(name = "we_are_running_on_1_6_64bit?", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__9$RUBY$we_are_running_on_1_6_64bit_p_(final ThreadContext context, final IRubyObject self, final Block block) {
        final Ruby ruby = context.getRuntime();
        final IRubyObject nil = ruby.getNil();
        IRubyObject result;
        setPosition(context, 42);
        // && short-circuits: a falsy is_java_64bit? result is returned as is.
        result = getCallSite(20).call(context, self, self);
        if (result.isTrue()) {
            // Compares simple_java_version with '1.6' (byteList 6) using ==. For '1.6' it returns
            // true; for '1.5' it returns false.
            result = getCallSite(21).call(context, self, getCallSite(22).call(context, self, self), ruby.newStringShared(getByteList(6)));
        }
        return result;
    }
    
    public IRubyObject method__9$RUBY$we_are_running_on_1_6_64bit_p_(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        final Ruby ruby = context.getRuntime();
        Arity.checkArgumentCount(ruby, args, 0, 0);
        return method__9$RUBY$we_are_running_on_1_6_64bit_p_(context, self, block);
    }
    
    @JRubyMethod(name = "should_use_java16_jdic?", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__10$RUBY$should_use_java16_jdic_p_(final ThreadContext context, final IRubyObject self, final Block block) {
        final Ruby ruby = context.getRuntime();
        final IRubyObject nil = ruby.getNil();
        IRubyObject result;
        setPosition(context, 46);
        // || short-circuits: a truthy 1.6/64-bit result is returned directly without consulting
        // Windows.
        result = getCallSite(23).call(context, self, self);
        if (!result.isTrue()) {
            // Only reached when the 1.6/64-bit check is falsy. Calls instance on the Platform
            // constant (cache slot 3), then using_windows? on the result, and returns that value.
            result = getCallSite(24).call(context, self, getCallSite(25).call(context, self, getConstant(context, "Platform", 3)));
        }
        return result;
    }
    
    public IRubyObject method__10$RUBY$should_use_java16_jdic_p_(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        final Ruby ruby = context.getRuntime();
        Arity.checkArgumentCount(ruby, args, 0, 0);
        return method__10$RUBY$should_use_java16_jdic_p_(context, self, block);
    }
    
    /**
     * Array-argument wrapper for the singleton-class body, with the same zero-argument rule.
     */
    public IRubyObject sclass_1$RUBY$__singleton__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return sclass_1$RUBY$__singleton__(context, self, block);
    }
    
    /**
     * Array-argument wrapper for the class body, with the same zero-argument rule.
     */
    public IRubyObject class_0$RUBY$Platform(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return class_0$RUBY$Platform(context, self, block);
    }
    
    /**
     * Array-argument wrapper for the top level, and the form load calls.
     */
    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return __file__(context, self, block);
    }
    
    /**
     * Brackets the top-level run with preLoad and postLoad. postLoad also runs when __file__
     * throws, and the throwable then propagates unchanged.
     */
    public IRubyObject load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        try {
            RuntimeHelpers.preLoad(context, new String[] {});
            IRubyObject result = __file__(context, self, args, block);
            RuntimeHelpers.postLoad(context);
            return result;
        } catch (Throwable t) {
            RuntimeHelpers.postLoad(context);
            throw t;
        }
    }
    
    /**
     * Standalone entry point. It passes the command-line arguments as ARGV to a new runtime and
     * loads the script against that runtime's top self, which defines Platform in that runtime.
     */
    public static void main(String[] args) {
        platform script = new platform();
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        final Ruby ruby = Ruby.newInstance(config);
        final ThreadContext context = ruby.getCurrentContext();
        final IRubyObject topSelf = ruby.getTopSelf();
        script.load(context, topSelf, IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }
    
    /**
     * Records the script file and a source position on the thread context, so backtraces raised
     * after it point at that place in lib/ruby/platform.rb.
     */
    private static void setPosition(ThreadContext context, int line) {
        context.setFileAndLine("lib/ruby/platform.rb", line);
    }
    
    /**
     * String literals used by the methods, filled once in the static initializer. Each
     * getByteList(n) call depends on the slot assignment there, so indexes must not be reshuffled.
     */
    private static final ByteList[] byteLists = new ByteList[7];
    private static final ByteList getByteList(int index) {
        return byteLists[index];
    }
    
    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to the inferred T lets a checked throwable escape without a throws
        // clause. The declared RuntimeException return type only lets callers write throw
        // rethrow(t).
        throw (T) thrown;
    }
    
    static {
        // All seven slots are filled when the class initializes, before any constructor or method
        // can call getByteList.
        byteLists[4] = ByteList.create("java.version");
        byteLists[6] = ByteList.create("1.6");
        byteLists[1] = ByteList.create("host_os");
        byteLists[3] = ByteList.create(":");
        byteLists[5] = ByteList.create(".");
        byteLists[2] = ByteList.create(";");
        byteLists[0] = ByteList.create("rbconfig");
    }
    
}
