/*
 * Boots a JRuby desktop application. It puts the script's neighbouring directories on the load
 * path and patches File so that paths inside a web-started jar resolve relative to "./". It
 * defines Java-version helpers on Kernel, then adds jars and Ruby directories to the class and
 * load paths depending on where Monkeybars::Resolver says the program runs. main builds a runtime
 * and calls load, which declares the top-level locals res and lm and runs __file__; __file__
 * drives every other step in a fixed order, because later requires depend on paths added earlier.
 * Calls go through the callSites table built in the constructor, string literals come from the
 * static byteLists table, and regexps and block bodies are created on first use and cached in
 * fields.
 */
package src;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyArray;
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

/**
 * Runs the logic of src/manifest.rb as a JRuby AbstractScript. The inherited filename field feeds
 * File.dirname in __file__, and setPosition reports positions against the same path.
 */
public class manifest extends AbstractScript {
        /**
         * Set once in the constructor by looking this class up by name.
         */
        private final Class thisClass;
        /**
         * Regexp /\.\w+$/, built on the first run of block_0 and reused for every later directory
         * entry.
         */
        private RubyRegexp extensionPattern;
    /**
     * Body of the directory-filter block, created on first use by getDirectoryBlockBody and shared
     * by every iteration.
     */
    private BlockBody directoryBlockBody;
    /**
     * Body of the class_eval block that opens File's singleton class, created on first use by
     * getFileClassBlockBody.
     */
    private BlockBody fileClassBlockBody;
    /**
     * Case-insensitive /^http/, built on the first call of is_jnlp_url? and reused afterwards.
     */
    private RubyRegexp httpPattern;

    /**
     * Any throwable from Class.forName or the table setup leaves the constructor unchecked through
     * rethrow.
     */
    public manifest() {
        try {
            thisClass = Class.forName("src.manifest");
            filename = "src/manifest.rb";
            // Fills the 86-slot call-site table, and each getCallSite(n) below uses the method
            // name stored at slot n, e.g. slot 0 "require", slot 2 "glob", slot 85 "instance".
            // Functional sites are receiver-less calls such as require, plain sites have an
            // explicit receiver, and variable sites stand for a bare name such as java. Changing a
            // call means changing its slot here and keeping the index used in the methods in step.
            callSites = setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setCallSite(setCallSite(setFunctionalCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setFunctionalCallSite(setCallSite(setVariableCallSite(setFunctionalCallSite(setCallSite(setCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setCallSite(setVariableCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setCallSite(new CallSite[86],
                    85, "instance"), 84, "raise"), 83, "require"), 82, "require"), 81, "require"), 80, "require"), 79,
                    "require"), 78, "require"), 77, "require"), 76, "require"), 75, "require"), 74, "require"), 73,
                    "require"), 72, "add_to_load_path"), 71, "==="), 70, "Resolver"), 69, "IN_JAR_FILE"), 68,
                    "Resolver"), 67, "Resolver"), 66, "[]="), 65, "[]="), 64, "add_to_load_path"), 63,
                    "add_to_load_path"), 62, "add_to_load_path"), 61, "add_to_load_path"), 60, "add_to_classpath"), 59,
                    "add_to_classpath"), 58, "add_to_classpath"), 57, "add_to_classpath"), 56, "add_to_classpath"), 55,
                    "add_to_classpath"), 54, "add_to_classpath"), 53, "should_use_java16_jdic?"), 52, "==="), 51,
                    "Resolver"), 50, "IN_FILE_SYSTEM"), 49, "Resolver"), 48, "Resolver"), 47, "Resolver"), 46,
                    "run_location"), 45, "require"), 44, "require"), 43, "require"), 42, "require"), 41,
                    "add_to_classpath"), 40, "==="), 39, "Resolver"), 38, "IN_FILE_SYSTEM"), 37, "Resolver"), 36,
                    "Resolver"), 35, "Resolver"), 34, "run_location"), 33, "using_windows?"), 32,
                    "we_are_running_on_1_6_64bit?"), 31, "simple_java_version"), 30, "=="), 29, "is_java_64bit?"), 28,
                    "+"), 27, "+"), 26, "+"), 25, "+"), 24, "split"), 23, "java"), 22, "lang"), 21, "System"), 20,
                    "get_property"), 19, "java"), 18, "lang"), 17, "System"), 16, "get_property"), 15, "nil?"), 14,
                    "require"), 13, "original_expand_path"), 12, "split"), 11, "last"), 10, "is_jnlp_url?"), 9,
                    "alias_method"), 8, "class_eval"), 7, "<<"), 6, "dirname"), 5, "+"), 4, "expand_path"), 3, "gsub"),
                    2, "glob"), 1, "each"), 0, "require");
            // Two symbol slots, used for original_expand_path and expand_path in the alias, and 41
            // constant-cache slots, matching the indexes passed to getSymbol and getConstant (0 to
            // 40).
            initSymbols(2);
            initConstants(41);
        } catch (Throwable undeclared) {
            // Wraps nothing: the original throwable itself is thrown, checked or not.
            throw rethrow(undeclared);
        }
    }

    /**
     * Script body, reached through load. Its two locals are res, the result of requiring
     * license_manager, and lm, LicenseManager.instance. The order matters: the resolver is
     * required before its run location is read, and class and load paths are extended before the
     * libraries that need them are required. The value returned is lm.
     */
    @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(ThreadContext context, IRubyObject self, Block aBlock) {
        Ruby __ruby__ = context.getRuntime();
        IRubyObject nil = __ruby__.getNil();
        DynamicScope locals = context.getCurrentScope();
        // Both locals start as nil so that their slots never hold values left over in the scope.
        Arrays.fill(locals.getValues(), nil);
        setPosition(context, 0);
        // Requires "java", which the java.lang.System lookups in simple_java_version depend on.
        getCallSite(0).call(context, self, self, __ruby__.newStringShared(getByteList(0)));
        setPosition(context, 5);
        // every entry below this script's directory is offered to the load path
        IRubyObject entries = getCallSite(2).call(context, self, getConstant(context, "Dir", 0), getCallSite(3).call(context, self, getCallSite(4).call(context, self, getConstant(context, "File", 1), getCallSite(5).call(context, self, getCallSite(6).call(context, self, getConstant(context, "File", 2), RubyString.newString(__ruby__, filename)), __ruby__.newStringShared(getByteList(1)))), __ruby__.newStringShared(getByteList(2)), __ruby__.newStringShared(getByteList(3))));
        getCallSite(1).callIter(context, self, entries, RuntimeHelpers.createBlock(context, self, getDirectoryBlockBody(context)));
        setPosition(context, 15);
        // Reopens File: the old expand_path is kept as original_expand_path, and is_jnlp_url? and
        // a replacement expand_path are installed.
        class_0$RUBY$File(context, self, Block.NULL_BLOCK);
        setPosition(context, 35);
        // Requires "resolver" before any of the Monkeybars::Resolver lookups below.
        getCallSite(14).call(context, self, self, __ruby__.newStringShared(getByteList(6)));
        setPosition(context, 37);
        // Defines the Java-version helpers on Kernel so that should_use_java16_jdic? can be called
        // without a receiver further down.
        module__4$RUBY$Kernel(context, self, IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
        setPosition(context, 61);
        IRubyObject resolver;
        // Monkeybars::Resolver is read as a constant when Monkeybars is a module, otherwise
        // Resolver is sent to it as a method call; the same pattern repeats for every Resolver
        // lookup below.
        if (RuntimeHelpers.checkIsModule(getConstant(context, "Monkeybars", 6)) instanceof RubyModule) {
            resolver = ((RubyModule) getConstant(context, "Monkeybars", 7)).fastGetConstantFrom("Resolver");
        } else {
            resolver = getCallSite(35).call(context, self, getConstant(context, "Monkeybars", 8));
        }
        // run_location is the value tested by the case-when that follows; pollThreadEvents lets
        // pending thread events be handled between statements.
        IRubyObject runLocation = getCallSite(34).call(context, self, resolver);
        context.pollThreadEvents();
        setPosition(context, 62);
        IRubyObject resolverModule;
        IRubyObject resolverConstant;
        IRubyObject locationConstant;
        if (RuntimeHelpers.checkIsModule(getConstant(context, "Monkeybars", 9)) instanceof RubyModule) {
            resolverModule = ((RubyModule) getConstant(context, "Monkeybars", 10)).fastGetConstantFrom("Resolver");
        } else {
            resolverModule = getCallSite(36).call(context, self, getConstant(context, "Monkeybars", 11));
        }
        // IN_FILE_SYSTEM is likewise read as a constant when Resolver is a module and through a
        // method call otherwise.
        if (RuntimeHelpers.checkIsModule(resolverModule) instanceof RubyModule) {
            if (RuntimeHelpers.checkIsModule(getConstant(context, "Monkeybars", 12)) instanceof RubyModule) {
                resolverConstant = ((RubyModule) getConstant(context, "Monkeybars", 13)).fastGetConstantFrom("Resolver");
            } else {
                resolverConstant = getCallSite(37).call(context, self, getConstant(context, "Monkeybars", 14));
            }
            locationConstant = ((RubyModule) resolverConstant).fastGetConstantFrom("IN_FILE_SYSTEM");
        } else {
            if (RuntimeHelpers.checkIsModule(getConstant(context, "Monkeybars", 15)) instanceof RubyModule) {
                resolverConstant = ((RubyModule) getConstant(context, "Monkeybars", 16)).fastGetConstantFrom("Resolver");
            } else {
                resolverConstant = getCallSite(39).call(context, self, getConstant(context, "Monkeybars", 17));
            }
            locationConstant = getCallSite(38).call(context, self, resolverConstant);
        }
        // The case-when test IN_FILE_SYSTEM === run_location; only a file-system run adds the
        // Monkeybars jar to the classpath before monkeybars is required.
        if (RuntimeHelpers.invokeEqqForCaseWhen(locationConstant, runLocation, getCallSite(40), context, self).isTrue()) {
            setPosition(context, 63);
            getCallSite(41).call(context, self, self, __ruby__.newStringShared(getByteList(10)));
        }
        setPosition(context, 66);
        // Requires monkeybars, application_controller, application_view and rubygems, in that
        // order.
        getCallSite(42).call(context, self, self, __ruby__.newStringShared(getByteList(11)));
        setPosition(context, 67);
        getCallSite(43).call(context, self, self, __ruby__.newStringShared(getByteList(12)));
        setPosition(context, 68);
        getCallSite(44).call(context, self, self, __ruby__.newStringShared(getByteList(13)));
        setPosition(context, 82);
        getCallSite(45).call(context, self, self, __ruby__.newStringShared(getByteList(14)));
        setPosition(context, 83);
        if (RuntimeHelpers.checkIsModule(getConstant(context, "Monkeybars", 18)) instanceof RubyModule) {
            resolver = ((RubyModule) getConstant(context, "Monkeybars", 19)).fastGetConstantFrom("Resolver");
        } else {
            resolver = getCallSite(47).call(context, self, getConstant(context, "Monkeybars", 20));
        }
        // run_location is queried again rather than reusing the earlier value, after the libraries
        // above have loaded.
        runLocation = getCallSite(46).call(context, self, resolver);
        context.pollThreadEvents();
        setPosition(context, 84);
        if (RuntimeHelpers.checkIsModule(getConstant(context, "Monkeybars", 21)) instanceof RubyModule) {
            resolverModule = ((RubyModule) getConstant(context, "Monkeybars", 22)).fastGetConstantFrom("Resolver");
        } else {
            resolverModule = getCallSite(48).call(context, self, getConstant(context, "Monkeybars", 23));
        }
        if (RuntimeHelpers.checkIsModule(resolverModule) instanceof RubyModule) {
            if (RuntimeHelpers.checkIsModule(getConstant(context, "Monkeybars", 24)) instanceof RubyModule) {
                resolverConstant = ((RubyModule) getConstant(context, "Monkeybars", 25)).fastGetConstantFrom("Resolver");
            } else {
                resolverConstant = getCallSite(49).call(context, self, getConstant(context, "Monkeybars", 26));
            }
            locationConstant = ((RubyModule) resolverConstant).fastGetConstantFrom("IN_FILE_SYSTEM");
        } else {
            if (RuntimeHelpers.checkIsModule(getConstant(context, "Monkeybars", 27)) instanceof RubyModule) {
                resolverConstant = ((RubyModule) getConstant(context, "Monkeybars", 28)).fastGetConstantFrom("Resolver");
            } else {
                resolverConstant = getCallSite(51).call(context, self, getConstant(context, "Monkeybars", 29));
            }
            locationConstant = getCallSite(50).call(context, self, resolverConstant);
        }
        // A file-system run adds jars and development directories here; any other run location
        // goes on to the IN_JAR_FILE test.
        if (RuntimeHelpers.invokeEqqForCaseWhen(locationConstant, runLocation, getCallSite(52), context, self).isTrue()) {
            {
                setPosition(context, 85);
                // The jdic jar is added only when should_use_java16_jdic? is falsy, that is,
                // unless the process is on a 64-bit 1.6 JVM or Platform reports Windows.
                if (!getCallSite(53).call(context, self, self).isTrue()) {
                    {
                        setPosition(context, 86);
                        getCallSite(54).call(context, self, self, __ruby__.newStringShared(getByteList(15)));
                    }
                }
                {
                    setPosition(context, 88);
                    // Six more jars are added to the classpath, then ../lib/ruby, ../../lib/ruby,
                    // ../../lib/java and ../build/classes go on the load path, all relative paths.
                    getCallSite(55).call(context, self, self, __ruby__.newStringShared(getByteList(16)));
                    setPosition(context, 89);
                    getCallSite(56).call(context, self, self, __ruby__.newStringShared(getByteList(17)));
                    setPosition(context, 90);
                    getCallSite(57).call(context, self, self, __ruby__.newStringShared(getByteList(18)));
                    setPosition(context, 91);
                    getCallSite(58).call(context, self, self, __ruby__.newStringShared(getByteList(19)));
                    setPosition(context, 92);
                    getCallSite(59).call(context, self, self, __ruby__.newStringShared(getByteList(20)));
                    setPosition(context, 93);
                    getCallSite(60).call(context, self, self, __ruby__.newStringShared(getByteList(21)));
                    setPosition(context, 94);
                    getCallSite(61).call(context, self, self, __ruby__.newStringShared(getByteList(22)));
                    setPosition(context, 95);
                    getCallSite(62).call(context, self, self, __ruby__.newStringShared(getByteList(23)));
                    setPosition(context, 96);
                    getCallSite(63).call(context, self, self, __ruby__.newStringShared(getByteList(24)));
                    setPosition(context, 97);
                    getCallSite(64).call(context, self, self, __ruby__.newStringShared(getByteList(25)));
                    setPosition(context, 99);
                    // running from the file system switches on development mode
                    IRubyObject env = getConstant(context, "ENV", 30);
                    // []= through site 66 is used when ENV is self and through site 65 otherwise;
                    // either way the value stored is the string "true", not a boolean.
                    RuntimeHelpers.doAttrAsgn(env, env == self ? getCallSite(66) : getCallSite(65), __ruby__.newStringShared(getByteList(26)), __ruby__.newStringShared(getByteList(27)), context, self);
                }
            }
        } else {
            {
                setPosition(context, 100);
                if (RuntimeHelpers.checkIsModule(getConstant(context, "Monkeybars", 31)) instanceof RubyModule) {
                    resolverModule = ((RubyModule) getConstant(context, "Monkeybars", 32)).fastGetConstantFrom("Resolver");
                } else {
                    resolverModule = getCallSite(67).call(context, self, getConstant(context, "Monkeybars", 33));
                }
                if (RuntimeHelpers.checkIsModule(resolverModule) instanceof RubyModule) {
                    if (RuntimeHelpers.checkIsModule(getConstant(context, "Monkeybars", 34)) instanceof RubyModule) {
                        resolverConstant = ((RubyModule) getConstant(context, "Monkeybars", 35)).fastGetConstantFrom("Resolver");
                    } else {
                        resolverConstant = getCallSite(68).call(context, self, getConstant(context, "Monkeybars", 36));
                    }
                    // IN_JAR_FILE is read with the same module-or-method rule as IN_FILE_SYSTEM.
                    locationConstant = ((RubyModule) resolverConstant).fastGetConstantFrom("IN_JAR_FILE");
                } else {
                    if (RuntimeHelpers.checkIsModule(getConstant(context, "Monkeybars", 37)) instanceof RubyModule) {
                        resolverConstant = ((RubyModule) getConstant(context, "Monkeybars", 38)).fastGetConstantFrom("Resolver");
                    } else {
                        resolverConstant = getCallSite(70).call(context, self, getConstant(context, "Monkeybars", 39));
                    }
                    locationConstant = getCallSite(69).call(context, self, resolverConstant);
                }
                // A jar run only polls thread events, and a run location matching neither constant
                // changes no paths at all.
                if (RuntimeHelpers.invokeEqqForCaseWhen(locationConstant, runLocation, getCallSite(71), context, self).isTrue()) {
                    context.pollThreadEvents();
                }
            }
        }
        setPosition(context, 104);
        // Runs for every run location: ../lib/java goes on the load path, then the application
        // libraries are required in this order.
        getCallSite(72).call(context, self, self, __ruby__.newStringShared(getByteList(28)));
        setPosition(context, 106);
        getCallSite(73).call(context, self, self, __ruby__.newStringShared(getByteList(29)));
        setPosition(context, 107);
        getCallSite(74).call(context, self, self, __ruby__.newStringShared(getByteList(30)));
        setPosition(context, 108);
        getCallSite(75).call(context, self, self, __ruby__.newStringShared(getByteList(31)));
        setPosition(context, 109);
        getCallSite(76).call(context, self, self, __ruby__.newStringShared(getByteList(32)));
        setPosition(context, 110);
        getCallSite(77).call(context, self, self, __ruby__.newStringShared(getByteList(33)));
        setPosition(context, 111);
        getCallSite(78).call(context, self, self, __ruby__.newStringShared(getByteList(34)));
        setPosition(context, 112);
        getCallSite(79).call(context, self, self, __ruby__.newStringShared(getByteList(35)));
        setPosition(context, 113);
        getCallSite(80).call(context, self, self, __ruby__.newStringShared(getByteList(36)));
        setPosition(context, 114);
        getCallSite(81).call(context, self, self, __ruby__.newStringShared(getByteList(37)));
        setPosition(context, 115);
        getCallSite(82).call(context, self, self, __ruby__.newStringShared(getByteList(38)));
        setPosition(context, 118);
        // res holds require's result for license_manager.
        locals.setValueZeroDepthZero(getCallSite(83).call(context, self, self, __ruby__.newStringShared(getByteList(39))));
        setPosition(context, 120);
        // A falsy res calls raise with the failure message.
        if (!locals.getValueZeroDepthZeroOrNil(nil).isTrue()) {
            {
                getCallSite(84).call(context, self, self, __ruby__.newStringShared(getByteList(40)));
            }
        }
        setPosition(context, 121);
        // lm is assigned LicenseManager.instance, and that same value is what __file__ returns.
        return locals.setValueOneDepthZero(getCallSite(85).call(context, self, getConstant(context, "LicenseManager", 40)));
    }

    /**
     * Filters one glob entry: it returns nil for a skipped entry, otherwise the result of
     * appending to $LOAD_PATH. Example: "src/lib/ruby" is appended, while "src/lib/jdk1.6" ends in
     * ".6" and is skipped like a file such as "src/a.rb".
     */
    public IRubyObject block_0$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject directory) {
        Ruby __ruby__ = context.getRuntime();
        IRubyObject nil = __ruby__.getNil();
        context.getCurrentScope();

        // The loop restarts the body when the block performs redo; a normal return leaves it.
        while (true) {
            try {
                    setPosition(context, 6);
                    if (extensionPattern == null) {
                        extensionPattern = RubyRegexp.newRegexp(__ruby__, "\\.\\w+$", 0);
                    }
                    // entries with a file extension are skipped
                    return RuntimeHelpers.match3(extensionPattern, directory, context).isTrue() ? nil : getCallSite(7).call(context, self, RuntimeHelpers.getGlobalVariable(__ruby__, "$LOAD_PATH"), directory);
            } catch (JumpException.RedoJump rj) {
                // do nothing
            }
        }
    }

    /**
     * Creates the body once, with arity 1 and the parameter named directory; it refers to block_0
     * by its method name, so that string must match the method exactly.
     */
    private BlockBody getDirectoryBlockBody(ThreadContext context) {
        if (directoryBlockBody == null) {
            directoryBlockBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_0$RUBY$__block__", 1, new String[]{"directory"}, false, BlockBody.ARRAY, true);
        }

        return directoryBlockBody;
    }
    /**
     * Opens class File in the current namespace, creating it if absent. The class_eval block runs
     * first, so the alias captures the built-in expand_path before the replacement is installed;
     * in the other order original_expand_path would name the replacement and expand_path would
     * call itself.
     */
    public IRubyObject class_0$RUBY$File(ThreadContext context, IRubyObject self, Block aBlock) {
        Ruby __ruby__ = context.getRuntime();
        IRubyObject nil = __ruby__.getNil();
        DynamicScope currentScope = context.getCurrentScope();
        IRubyObject[] values = currentScope.getValues();
        RubyModule containingClass = RuntimeHelpers.prepareClassNamespace(context, nil);
        RubyClass cls = containingClass.defineOrGetClassUnder("File", null);

        // preCompiledClass sets up the class-body frame, and postCompiledClass in the finally
        // block pops it even when a definition raises.
        context.preCompiledClass(cls, new String[]{});

        currentScope = context.getCurrentScope();
        values = currentScope.getValues();
        Arrays.fill(values, nil);
        try {
            setPosition(context, 16);
            getCallSite(8).callIter(context, cls, cls, RuntimeHelpers.createBlock(context, cls, getFileClassBlockBody(context)));


                setPosition(context, 22);
                // Defines is_jnlp_url? as a singleton method on the File constant, taking exactly
                // one argument.
                RuntimeHelpers.defs(context, cls, getConstant(context, "File", 3), this, "is_jnlp_url?", "method__2$RUBY$is_jnlp_url_p_", new String[]{"path"}, 1, 1, 0, -1, CallConfiguration.FRAME_ONLY);
                setPosition(context, 26);
                // expand_path is defined on File with one required and one optional argument,
                // which is what the arity -2 records.
                return RuntimeHelpers.defs(context, cls, getConstant(context, "File", 4), this, "expand_path", "method__3$RUBY$expand_path", new String[]{"file_name", "directory"}, -2, 1, 1, -1, CallConfiguration.FRAME_ONLY);
        } finally {
            context.postCompiledClass();
        }
    }

    /**
     * Block for File.class_eval; its argument is ignored and it only opens File's singleton class.
     */
    public IRubyObject block_1$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject arg) {
        Ruby __ruby__ = context.getRuntime();
        __ruby__.getNil();
        context.getCurrentScope();

        while (true) {
            try {
                    setPosition(context, 17);
                    return sclass_1$RUBY$__singleton__(context, self, Block.NULL_BLOCK);
            } catch (JumpException.RedoJump rj) {
                // do nothing
            }
        }
    }

    /**
     * Body of class << self for File: alias_method here acts on the singleton class, so the alias
     * applies to the class method File.expand_path and not to instance methods.
     */
    public IRubyObject sclass_1$RUBY$__singleton__(ThreadContext context, IRubyObject self, Block aBlock) {
        Ruby __ruby__ = context.getRuntime();
        IRubyObject nil = __ruby__.getNil();
        DynamicScope currentScope = context.getCurrentScope();
        IRubyObject[] values = currentScope.getValues();
        RubyClass cls = RuntimeHelpers.getSingletonClass(__ruby__, self);
        context.preCompiledClass(cls, new String[]{});

        currentScope = context.getCurrentScope();
        values = currentScope.getValues();
        Arrays.fill(values, nil);
        try {
                setPosition(context, 18);
                // keeps the original File.expand_path reachable as original_expand_path
                return getCallSite(9).call(context, cls, cls, getSymbol(__ruby__, 0, "original_expand_path"), getSymbol(__ruby__, 1, "expand_path"));
        } finally {
            context.postCompiledClass();
        }
    }

    /**
     * Array-form entry: requires exactly zero arguments and delegates; the other array overloads
     * below follow the same pattern with their own counts.
     */
    public IRubyObject sclass_1$RUBY$__singleton__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block blk) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return sclass_1$RUBY$__singleton__(context, self, blk);
    }

    /**
     * Zero-argument block body bound to block_1 by name, created once and cached.
     */
    private BlockBody getFileClassBlockBody(ThreadContext context) {
        if (fileClassBlockBody == null) {
            fileClassBlockBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_1$RUBY$__block__", -1, new String[]{}, false, BlockBody.ZERO_ARGS, true);
        }

        return fileClassBlockBody;
    }

    /**
     * Returns the match position or nil: a path starting "http", "HTTP" or "https" gives 0, which
     * Ruby treats as true, so expand_path's test succeeds; "/home/x" gives nil.
     */
    @JRubyMethod(name = "is_jnlp_url?", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__2$RUBY$is_jnlp_url_p_(ThreadContext context, IRubyObject self, IRubyObject path, Block aBlock) {
        Ruby __ruby__ = context.getRuntime();
        __ruby__.getNil();
        setPosition(context, 23);
        if (httpPattern == null) {
            httpPattern = RubyRegexp.newRegexp(__ruby__, "^http", ReOptions.RE_OPTION_IGNORECASE);
        }
        return RuntimeHelpers.match3(httpPattern, path, context);
    }

    public IRubyObject method__2$RUBY$is_jnlp_url_p_(ThreadContext context, IRubyObject self, IRubyObject[] args, Block blk) {
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__2$RUBY$is_jnlp_url_p_(context, self, args[0], blk);
    }

    @JRubyMethod(name = "expand_path", frame = true, required = 1, optional = 1, rest = false)
    public IRubyObject method__3$RUBY$expand_path(ThreadContext context, IRubyObject self, IRubyObject[] args, Block aBlock) {
        Ruby __ruby__ = context.getRuntime();
        IRubyObject nil = __ruby__.getNil();
        IRubyObject file_name = nil;
        IRubyObject directory = nil;
        // checkArgumentCount raises for zero or three or more arguments before args[0] is read.
        if (args.length < 1 || args.length > 2) {
            Arity.checkArgumentCount(__ruby__, args, 1, 2);
        }
        file_name = args[0];
        if (args.length > 1) {
            directory = args[1];
        } else {
            context.pollThreadEvents();
            directory = nil;
        }
        setPosition(context, 27);
        if (getCallSite(10).call(context, self, self, file_name).isTrue()) {
            {
                // Example: a name ending "app.jar!/lib/ruby" splits into a prefix and "lib/ruby",
                // giving "./lib/ruby"; a name without "jar!/" stays whole, giving "./" plus the
                // name. directory is ignored on this path.
                setPosition(context, 28);
                // inside a web-started jar only the part after "jar!/" is kept, relative to "./"
                return __ruby__.newString().append(__ruby__.newStringShared(getByteList(4))).append(getCallSite(11).call(context, self, getCallSite(12).call(context, self, file_name, __ruby__.newStringShared(getByteList(5)))).asString());
            }
        } else {
            setPosition(context, 30);
            // original_expand_path is the alias saved in sclass_1, so local paths keep the
            // standard behaviour.
            return getCallSite(13).call(context, self, self, file_name, directory);
        }
    }

    public IRubyObject class_0$RUBY$File(ThreadContext context, IRubyObject self, IRubyObject[] args, Block blk) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return class_0$RUBY$File(context, self, blk);
    }

    /**
     * Opens Kernel and defines four methods with def, making them instance methods of Kernel that
     * can be called without a receiver; returns nil.
     */
    public IRubyObject module__4$RUBY$Kernel(ThreadContext context, IRubyObject self, Block aBlock) {
        Ruby __ruby__ = context.getRuntime();
        IRubyObject nil = __ruby__.getNil();
        DynamicScope currentScope = context.getCurrentScope();
        IRubyObject[] values = currentScope.getValues();
        RubyModule containingClass = RuntimeHelpers.prepareClassNamespace(context, nil);
        RubyModule cls = containingClass.defineOrGetModuleUnder("Kernel");

        context.preCompiledClass(cls, new String[]{});

        currentScope = context.getCurrentScope();
        values = currentScope.getValues();
        Arrays.fill(values, nil);
        try {
                setPosition(context, 39);
                // simple_java_version is set up with locals major, minor and rest and a full scope
                // because it stores the split version parts there.
                RuntimeHelpers.def(context, cls, this, "simple_java_version", "method__5$RUBY$simple_java_version", new String[]{"major", "minor", "rest"}, 0, 0, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
                setPosition(context, 46);
                RuntimeHelpers.def(context, cls, this, "is_java_64bit?", "method__6$RUBY$is_java_64bit_p_", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
                setPosition(context, 50);
                RuntimeHelpers.def(context, cls, this, "we_are_running_on_1_6_64bit?", "method__7$RUBY$we_are_running_on_1_6_64bit_p_", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
                setPosition(context, 54);
                // should_use_java16_jdic? keeps no locals, so a dummy scope is enough.
                RuntimeHelpers.def(context, cls, this, "should_use_java16_jdic?", "method__8$RUBY$should_use_java16_jdic_p_", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
                return nil;
        } finally {
            context.postCompiledClass();
        }
    }

    @JRubyMethod(name = "simple_java_version", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__5$RUBY$simple_java_version(ThreadContext context, IRubyObject self, Block aBlock) {
        Ruby __ruby__ = context.getRuntime();
        IRubyObject simpleVersion;
        IRubyObject nil = __ruby__.getNil();
        DynamicScope currentScope = context.getCurrentScope();
        IRubyObject[] scopeValues = currentScope.getValues();

        Arrays.fill(scopeValues, nil);
        setPosition(context, 40);

        // The work is done only while the global is nil; any other stored value is returned
        // unchanged at the end.
        if (getCallSite(15).call(context, self, RuntimeHelpers.getGlobalVariable(__ruby__, "$simple_java_version")).isTrue()) {

            // The defined? test picks the branch: an unassigned $java_verion and one holding nil
            // or false both get the property read into it, while a truthy stored string is kept.
            setPosition(context, 41);
            // $java_verion ||= java.lang.System.get_property("java.version")
            if (ensure_1$RUBY$__ensure__(context, self, aBlock) == null) {
                RuntimeHelpers.setGlobalVariable(getCallSite(16).call(context, self,
                        getCallSite(17).call(context, self,
                                getCallSite(18).call(context, self,
                                        getCallSite(19).call(context, self, self))), __ruby__.newStringShared(getByteList(7))),
                        __ruby__, "$java_verion");
            } else if (!RuntimeHelpers.getGlobalVariable(__ruby__, "$java_verion").isTrue()) {
                RuntimeHelpers.setGlobalVariable(getCallSite(20).call(context, self,
                        getCallSite(21).call(context, self,
                                getCallSite(22).call(context, self,
                                        getCallSite(23).call(context, self, self))), __ruby__.newStringShared(getByteList(7))),
                        __ruby__, "$java_verion");
            }
            context.pollThreadEvents();
            setPosition(context, 42);

            // Splits on "." with limit 3 and spreads the result as a multiple assignment; missing
            // parts become nil.
            RubyArray versionParts = RuntimeHelpers.ensureMultipleAssignableRubyArray(RuntimeHelpers.aryToAry(
                    getCallSite(24).call(context, self, RuntimeHelpers.getGlobalVariable(__ruby__, "$java_verion"),
                            __ruby__.newStringShared(getByteList(8)), RubyFixnum.three(__ruby__))), __ruby__, true);

            // Scope slots 0, 1 and 2 hold major, minor and rest.
            currentScope.setValueZeroDepthZero(RuntimeHelpers.arrayEntryOrNil(versionParts, nil, 0));

            currentScope.setValueOneDepthZero(RuntimeHelpers.arrayEntryOrNil(versionParts, nil, 1));

            currentScope.setValueTwoDepthZero(RuntimeHelpers.arrayEntryOrNil(versionParts, nil, 2));

            // Same defined?-then-truthy test as for $java_verion; since this path is taken only
            // when the global was nil, either branch ends up assigning it.
            setPosition(context, 43);
            // $simple_java_version ||= major + "." + minor
            if (ensure_2$RUBY$__ensure__(context, self, aBlock) == null) {
                simpleVersion = RuntimeHelpers.setGlobalVariable(
                        getCallSite(25).call(context, self,
                                getCallSite(26).call(context, self, currentScope.getValueZeroDepthZeroOrNil(nil),
                                        __ruby__.newStringShared(getByteList(8))),
                                currentScope.getValueOneDepthZeroOrNil(nil)), __ruby__, "$simple_java_version");
            } else {
                simpleVersion = RuntimeHelpers.getGlobalVariable(__ruby__, "$simple_java_version");
                if (!simpleVersion.isTrue()) {
                    simpleVersion = RuntimeHelpers.setGlobalVariable(
                            getCallSite(27).call(context, self,
                                    getCallSite(28).call(context, self, currentScope.getValueZeroDepthZeroOrNil(nil),
                                            __ruby__.newStringShared(getByteList(8))),
                                    currentScope.getValueOneDepthZeroOrNil(nil)), __ruby__, "$simple_java_version");
                }
            }
            context.pollThreadEvents();
            return simpleVersion;
        }
        // Cached path: the global already held a non-nil value.
        return RuntimeHelpers.getGlobalVariable(__ruby__, "$simple_java_version");
    }

    /**
     * Implements defined?($java_verion): returns "global-variable" when the global exists, null
     * otherwise. withinDefined is switched on for the check and switched off again in finally.
     */
    public String ensure_1$RUBY$__ensure__(ThreadContext context, IRubyObject self, Block aBlock) {
        Ruby __ruby__ = context.getRuntime();
        __ruby__.getNil();
        context.getCurrentScope().getValues();
        try {
            context.setWithinDefined(true);
            if (__ruby__.getGlobalVariables().isDefined("$java_verion")) {
                return "global-variable";
            }
            return null;
        } finally {
            context.setWithinDefined(false);
        }
    }

    /**
     * Same defined? check for $simple_java_version, used by simple_java_version's second memoising
     * assignment.
     */
    public String ensure_2$RUBY$__ensure__(ThreadContext context, IRubyObject self, Block aBlock) {
        Ruby __ruby__ = context.getRuntime();
        __ruby__.getNil();
        context.getCurrentScope().getValues();
        try {
            context.setWithinDefined(true);
            if (__ruby__.getGlobalVariables().isDefined("$simple_java_version")) {
                return "global-variable";
            }
            return null;
        } finally {
            context.setWithinDefined(false);
        }
    }

    public IRubyObject method__5$RUBY$simple_java_version(ThreadContext context, IRubyObject self, IRubyObject[] args, Block blk) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__5$RUBY$simple_java_version(context, self, blk);
    }

    @JRubyMethod(name = "is_java_64bit?", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__6$RUBY$is_java_64bit_p_(ThreadContext context, IRubyObject self, Block aBlock) {
        Ruby __ruby__ = context.getRuntime();
        IRubyObject result;
        __ruby__.getNil();
        setPosition(context, 47);
        result = __ruby__.getFalse();
        context.pollThreadEvents();
        return result;
    }

    public IRubyObject method__6$RUBY$is_java_64bit_p_(ThreadContext context, IRubyObject self, IRubyObject[] args, Block blk) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__6$RUBY$is_java_64bit_p_(context, self, blk);
    }

    @JRubyMethod(name = "we_are_running_on_1_6_64bit?", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__7$RUBY$we_are_running_on_1_6_64bit_p_(ThreadContext context, IRubyObject self, Block aBlock) {
        Ruby __ruby__ = context.getRuntime();
        IRubyObject result;
        __ruby__.getNil();
        setPosition(context, 51);
        result = getCallSite(29).call(context, self, self);
        if (result.isTrue()) {
            result = getCallSite(30).call(context, self,
                    getCallSite(31).call(context, self, self), __ruby__.newStringShared(getByteList(9)));
        }
        return result;
    }

    public IRubyObject method__7$RUBY$we_are_running_on_1_6_64bit_p_(ThreadContext context, IRubyObject self, IRubyObject[] args, Block blk) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__7$RUBY$we_are_running_on_1_6_64bit_p_(context, self, blk);
    }

    @JRubyMethod(name = "should_use_java16_jdic?", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__8$RUBY$should_use_java16_jdic_p_(ThreadContext context, IRubyObject self, Block aBlock) {
        Ruby __ruby__ = context.getRuntime();
        IRubyObject result;
        __ruby__.getNil();
        setPosition(context, 55);
        result = getCallSite(32).call(context, self, self);
        if (!result.isTrue()) {
            getCallSite(73).call(context, self, self, __ruby__.newString("platform"));
            result = getCallSite(33).call(context, self, getConstant(context, "Platform", 5));
        }
        return result;
    }

    public IRubyObject method__8$RUBY$should_use_java16_jdic_p_(ThreadContext context, IRubyObject self, IRubyObject[] args, Block blk) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__8$RUBY$should_use_java16_jdic_p_(context, self, blk);
    }

    public IRubyObject module__4$RUBY$Kernel(ThreadContext context, IRubyObject self, IRubyObject[] args, Block blk) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return module__4$RUBY$Kernel(context, self, blk);
    }

    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block blk) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return __file__(context, self, blk);
    }

    /**
     * preLoad sets up the top-level scope with the slots res and lm that __file__ fills; postLoad
     * in finally tears it down even when the script raises.
     */
    public IRubyObject load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        try {
            RuntimeHelpers.preLoad(context, new String[] {"res", "lm"});
            return __file__(context, self, args, block);
        } finally {
            RuntimeHelpers.postLoad(context);
        }
    }

    /**
     * Standalone entry: creates a runtime with the command-line arguments as ARGV and runs the
     * script with the top-level self; the result is discarded.
     */
    public static void main(String[] args) {
        manifest script = new manifest();
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        Ruby __ruby__ = Ruby.newInstance(config);

        script.load(__ruby__.getCurrentContext(), __ruby__.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }
    /**
     * Records the script path and the given line so that backtraces and errors point into
     * manifest.rb.
     */
    private static void setPosition(ThreadContext context, int index) {
        context.setFileAndLine("src/manifest.rb", index);
    }
    /**
     * Table of the 41 string literals used by the script; every slot from 0 to 40 is filled, and
     * the index passed to getByteList must match the slot. newStringShared builds Ruby strings
     * that share these bytes.
     */
    private static final ByteList[] byteLists = new ByteList[41];
    static {
        byteLists[7] = ByteList.create("java.version");
        byteLists[4] = ByteList.create("./");
        byteLists[40] = ByteList.create("Failed to require 'license_manager' !");
        byteLists[27] = ByteList.create("true");
        byteLists[21] = ByteList.create("../lib/java/bcmail-jdk14-139.jar");
        byteLists[16] = ByteList.create("../lib/java/jdbc_adapter_internal.jar");
        byteLists[25] = ByteList.create("../build/classes");
        byteLists[14] = ByteList.create("rubygems");
        byteLists[17] = ByteList.create("../lib/java/swingx-0.9.3.jar");
        byteLists[37] = ByteList.create("license_key_controller");
        byteLists[28] = ByteList.create("../lib/java");
        byteLists[3] = ByteList.create(" ");
        byteLists[19] = ByteList.create("../lib/java/jxlayer.jar");
        byteLists[22] = ByteList.create("../lib/ruby");
        byteLists[18] = ByteList.create("../lib/java/swing-layout-1.0.3.jar");
        byteLists[39] = ByteList.create("license_manager");
        byteLists[35] = ByteList.create("system_tray_controller");
        byteLists[15] = ByteList.create("../lib/java/jdic/jdic.jar");
        byteLists[2] = ByteList.create("%20");
        byteLists[32] = ByteList.create("h2_date_fix");
        byteLists[33] = ByteList.create("time_extensions");
        byteLists[11] = ByteList.create("monkeybars");
        byteLists[29] = ByteList.create("platform");
        byteLists[30] = ByteList.create("openssl.rb");
        byteLists[13] = ByteList.create("application_view");
        byteLists[6] = ByteList.create("resolver");
        byteLists[38] = ByteList.create("update_manager");
        byteLists[36] = ByteList.create("message_box");
        byteLists[20] = ByteList.create("../lib/java/bcprov-jdk14-139.jar");
        byteLists[26] = ByteList.create("JOTBOT_DEV_MODE");
        byteLists[31] = ByteList.create("splash_screen_controller");
        byteLists[9] = ByteList.create("1.6");
        byteLists[0] = ByteList.create("java");
        byteLists[10] = ByteList.create("../lib/java/monkeybars-0.6.4.jar");
        byteLists[24] = ByteList.create("../../lib/java");
        byteLists[34] = ByteList.create("database_manager");
        byteLists[1] = ByteList.create("/**");
        byteLists[23] = ByteList.create("../../lib/ruby");
        byteLists[8] = ByteList.create(".");
        byteLists[5] = ByteList.create("jar!/");
        byteLists[12] = ByteList.create("application_controller");
    }
    private static final ByteList getByteList(int index) {
        return byteLists[index];
    }

    // throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so any Throwable leaves as itself; the RuntimeException
        // return type lets callers write throw rethrow(x) where a throw statement is expected.
        throw (T) thrown;
    }
}
