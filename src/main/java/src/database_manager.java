/*
 * Defines the Ruby class DatabaseManager on the JRuby runtime. Loading the script requires
 * singleton, fileutils, configuration and sequel, then opens the class, mixes in Singleton and
 * defines initialize, setup_database, db and require_model_classes. db calls setup_database lazily
 * while @database is unset. setup_database reads the location from Configuration, creates the
 * directory if it is missing, connects Sequel to an H2 JDBC URL, attaches a file logger, requires
 * migrate_database and then the model files. Each Ruby call goes through the shared call-site
 * array by a fixed index, and each string literal comes from byteLists by index, so those indexes
 * must stay in step with the method bodies.
 */
package src;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyArray;
import org.jruby.RubyClass;
import org.jruby.RubyInstanceConfig;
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
 * Each Ruby method has a (context, self, block) body plus an args[] overload that rejects any
 * argument count other than zero before delegating, so every method here takes no arguments.
 */
public class database_manager extends org.jruby.ast.executable.AbstractScript {
    
    private final Class clazz;
    /**
     * Block body for the each-block in require_model_classes; getRequireBlockBody creates it on
     * first use and reuses it afterwards.
     */
    private BlockBody requireBlockBody;
    /**
     * String literals for slots 0 to 15, all filled in the static block; use sites refer to them
     * by number, e.g. slot 5 "/database" is appended to the configured location to form the H2
     * path.
     */
    private static final ByteList[] byteLists = new ByteList[16];
    
        static {
        byteLists[5] = ByteList.create("/database");
        byteLists[8] = ByteList.create("w");
        byteLists[13] = ByteList.create("timelog_detail");
        byteLists[10] = ByteList.create("Error when processing 'migrate_database': ");
        byteLists[0] = ByteList.create("singleton");
        byteLists[15] = ByteList.create("category");
        byteLists[9] = ByteList.create("migrate_database");
        byteLists[12] = ByteList.create("report");
        byteLists[2] = ByteList.create("configuration");
        byteLists[3] = ByteList.create("sequel");
        byteLists[7] = ByteList.create("/database.log");
        byteLists[14] = ByteList.create("timelog");
        byteLists[1] = ByteList.create("fileutils");
        byteLists[11] = ByteList.create("report_filter");
        byteLists[4] = ByteList.create("Creating new database directory at: ");
        byteLists[6] = ByteList.create("jdbc:h2:");
    }
    
    public database_manager() {
        try {
            this.clazz = Class.forName("src.database_manager");
            this.filename = "src/database_manager.rb";
            // Slots are filled innermost first, so slot 24 (the model block's require) is set
            // before slot 0. Variable sites serve the bare no-argument names setup_database,
            // require_model_classes and raise, functional sites serve receiverless calls such as
            // require and include, and the rest dispatch to an explicit receiver.
            this.callSites = setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setFunctionalCallSite(setCallSite(setVariableCallSite(setVariableCallSite(setVariableCallSite(setCallSite(setFunctionalCallSite(new CallSite[25], 24, "require"), 23, "each"), 22, "setup_database"), 21, "require_model_classes"), 20, "raise"), 19, "error"), 18, "require"), 17, "+"), 16, "expand_path"), 15, "new"), 14, "new"), 13, "loggers"), 12, "<<"), 11, "expand_path"), 10, "connect"), 9, "mkdir"), 8, "logger"), 7, "info"), 6, "directory?"), 5, "database_location"), 4, "include"), 3, "require"), 2, "require"), 1, "require"), 0, "require");
            // Reserves twelve constant-cache slots; each getConstant use has its own index from 0
            // to 11, so Configuration and File are cached separately at each place they appear.
            initConstants(12);
        } catch (Throwable error) {
            // rethrow passes any Throwable on unchanged, and the throw tells Java the catch never
            // completes normally, which keeps the final clazz field definitely assigned.
            throw rethrow(error);
        }
    }
    
    /**
     * Top-level body run by load: the four requires run in order before the class body that looks
     * up Singleton, and the result is whatever the class body returns.
     */
    @org.jruby.anno.JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        
        setPosition(context, 0);
        getCallSite(0).call(context, self, self, runtime.newStringShared(getByteList(0)));
        setPosition(context, 1);
        getCallSite(1).call(context, self, self, runtime.newStringShared(getByteList(1)));
        setPosition(context, 2);
        getCallSite(2).call(context, self, self, runtime.newStringShared(getByteList(2)));
        setPosition(context, 3);
        getCallSite(3).call(context, self, self, runtime.newStringShared(getByteList(3)));
        setPosition(context, 5);
        return class_0$RUBY$DatabaseManager(context, self, Block.NULL_BLOCK);
    }
    
    /**
     * Opens DatabaseManager under the current namespace, reusing it if it already exists, includes
     * Singleton and defines the four methods; returns the value of the last def.
     */
    public IRubyObject class_0$RUBY$DatabaseManager(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        DynamicScope currentScope = context.getCurrentScope();
        currentScope.getValues();
        
        RubyClass rubyclass = RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetClassUnder("DatabaseManager", null);
        context.preCompiledClass(rubyclass, new String[0]);
        currentScope = context.getCurrentScope();
        // preCompiledClass has pushed a fresh scope for the class body, and its local slots are
        // reset to nil before any step uses them.
        Arrays.fill(currentScope.getValues(), nil);
        try {
            setPosition(context, 6);
            getCallSite(4).call(context, rubyclass, rubyclass, getConstant(context, "Singleton", 0));
            setPosition(context, 8);
            // FRAME_ONLY methods keep no Ruby locals; setup_database and require_model_classes get
            // FRAME_AND_SCOPE because they hold locals or build a block.
            RuntimeHelpers.def(context, rubyclass, this, "initialize", "method__1$RUBY$initialize", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 13);
            // The names fix the scope slot order: database_location is slot 0, db_dir slot 1 and
            // the rescued error e slot 2, matching the ValueZero, ValueOne and ValueTwo accessors
            // in setup_database and its rescue body.
            RuntimeHelpers.def(context, rubyclass, this, "setup_database", "method__2$RUBY$setup_database", 
                    RuntimeHelpers.constructStringArray("database_location", "db_dir", "e"), 
                    0, 0, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
            setPosition(context, 32);
            RuntimeHelpers.def(context, rubyclass, this, "db", "method__5$RUBY$db", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 39);
            return RuntimeHelpers.def(context, rubyclass, this, "require_model_classes", "method__6$RUBY$require_model_classes", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
        } finally {
            // Pops the class scope even when include or a def raises.
            context.postCompiledClass();
        }
    }
    
    @org.jruby.anno.JRubyMethod(name = "initialize", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__1$RUBY$initialize(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        
        setPosition(context, 9);
        context.pollThreadEvents();
        // Starts each instance with @database set to nil, which is what makes db run
        // setup_database on first access.
        return RuntimeHelpers.setInstanceVariable(nil, self, "@database");
    }
    public IRubyObject method__1$RUBY$initialize(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__1$RUBY$initialize(context, self, block);
    }
    
    /**
     * Connects and prepares the database; if requiring migrate_database raises, the error is
     * logged and re-raised, otherwise the method returns what require_model_classes returns.
     */
    @org.jruby.anno.JRubyMethod(name = "setup_database", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__2$RUBY$setup_database(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        DynamicScope currentScope = context.getCurrentScope();
        Arrays.fill(currentScope.getValues(), nil);
        
        setPosition(context, 14);
        // database_location = Configuration.database_location, kept in scope slot 0 for every
        // later step.
        currentScope.setValueZeroDepthZero(getCallSite(5).call(context, self, getConstant(context, "Configuration", 1)));
        setPosition(context, 15);
        // Only when File.directory? is false: logs the creation through Configuration.logger.info
        // and creates the directory with Dir.mkdir, which makes a single level, so the parent must
        // already exist.
        if (!getCallSite(6).call(context, self, getConstant(context, "File", 2), currentScope.getValueZeroDepthZeroOrNil(nil)).isTrue()) {
            setPosition(context, 16);
            getCallSite(7).call(context, self, getCallSite(8).call(context, self, getConstant(context, "Configuration", 3)), runtime.newString().append(runtime.newStringShared(getByteList(4))).append(currentScope.getValueZeroDepthZeroOrNil(nil).asString()));
            setPosition(context, 17);
            getCallSite(9).call(context, self, getConstant(context, "Dir", 4), currentScope.getValueZeroDepthZeroOrNil(nil));
        }
        setPosition(context, 19);
        // db_dir = location + "/database"; e.g. location "/var/app" gives "/var/app/database".
        currentScope.setValueOneDepthZero(runtime.newString().append(currentScope.getValueZeroDepthZeroOrNil(nil).asString()).append(runtime.newStringShared(getByteList(5))));
        setPosition(context, 20);
        // @database = Sequel.connect("jdbc:h2:" + File.expand_path(db_dir)), so a relative
        // location such as "data" becomes "jdbc:h2:" followed by the current directory and
        // "/data/database".
        RuntimeHelpers.setInstanceVariable(getCallSite(10).call(context, self, getConstant(context, "Sequel", 5), runtime.newString().append(runtime.newStringShared(getByteList(6))).append(getCallSite(11).call(context, self, getConstant(context, "File", 6), currentScope.getValueOneDepthZeroOrNil(nil)).asString())), self, "@database");
        setPosition(context, 21);
        // @database.loggers << Logger.new(File.new(File.expand_path(location + "/database.log"),
        // "w")); mode "w" truncates the log each time setup runs.
        getCallSite(12).call(context, self, getCallSite(13).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@database")), getCallSite(14).call(context, self, getConstant(context, "Logger", 7), getCallSite(15).call(context, self, getConstant(context, "File", 8), getCallSite(16).call(context, self, getConstant(context, "File", 9), getCallSite(17).call(context, self, currentScope.getValueZeroDepthZeroOrNil(nil), runtime.newStringShared(getByteList(7)))), runtime.newStringShared(getByteList(8)))));
        setPosition(context, 23);
        // The guarded migration require runs only after the connection is stored in @database.
        rescue_1$RUBY$__rescue___3(context, self, block);
        setPosition(context, 29);
        // Reached only when the migration require did not raise.
        return getCallSite(21).call(context, self, self);
    }
    /**
     * Runs require "migrate_database" guarded by rescue Exception; the $! value present on entry
     * is restored when the require succeeds and when a control-flow jump passes through.
     */
    public IRubyObject rescue_1$RUBY$__rescue___3(ThreadContext context, IRubyObject self, Block block) {
        IRubyObject nil = context.getRuntime().getNil();
        DynamicScope currentScope = context.getCurrentScope();
        currentScope.getValues();
        Ruby runtime = context.getRuntime();

        IRubyObject errorInfo = RuntimeHelpers.getErrorInfo(runtime);
            
        while (true) {
            IRubyObject result;
            try {
                setPosition(context, 24);
                result = getCallSite(18).call(context, self, self, runtime.newStringShared(getByteList(9)));
            } catch (JumpException.FlowControlException flowControlException) {
                RuntimeHelpers.setErrorInfo(runtime, errorInfo);
                throw flowControlException;
            } catch (Exception exception) {
                try {
                    setPosition(context, 25);
                    IRubyObject exceptionClass = getConstant(context, "Exception", 10);
                    // Java exceptions that do not match Ruby's Exception are rethrown untouched.
                    if (!RuntimeHelpers.isJavaExceptionHandled(exception, RuntimeHelpers.constructObjectArray(exceptionClass), runtime, context, self).isTrue()) {
                        throw exception;
                    }
                    // The caught error becomes $! so the rescue body can read it, and it is
                    // cleared once that body returns.
                    RuntimeHelpers.storeExceptionInErrorInfo(exception, context);
                    result = rescue_line_25_4(context, self, block);
                    RuntimeHelpers.clearErrorInfo(context);
                } catch (JumpException.RetryJump retryJump) {
                    // A retry from the rescue body restarts the loop and runs the require again.
                    continue;
                } catch (JumpException.FlowControlException flowControlException) {
                    RuntimeHelpers.setErrorInfo(runtime, errorInfo);
                    throw flowControlException;
                }
            }
            RuntimeHelpers.setErrorInfo(runtime, errorInfo);
            return result;
        }
    }
    /**
     * Rescue body: stores $! in slot 2 (e), logs "Error when processing 'migrate_database': " plus
     * e's string form through LOGGER.error, then calls raise with no argument, which re-raises $!,
     * so the caller of setup_database sees the original error.
     */
    public IRubyObject rescue_line_25_4(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        DynamicScope currentScope = context.getCurrentScope();
        currentScope.getValues();
        
        currentScope.setValueTwoDepthZero(RuntimeHelpers.getGlobalVariable(runtime, "$!"));
        setPosition(context, 26);
        getCallSite(19).call(context, self, getConstant(context, "LOGGER", 11), runtime.newString().append(runtime.newStringShared(getByteList(10))).append(currentScope.getValueTwoDepthZeroOrNil(nil).asString()));
        setPosition(context, 27);
        return getCallSite(20).call(context, self, self);
    }
    public IRubyObject method__2$RUBY$setup_database(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__2$RUBY$setup_database(context, self, block);
    }
    
    @org.jruby.anno.JRubyMethod(name = "db", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__5$RUBY$db(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        
        setPosition(context, 33);
        if (!RuntimeHelpers.getInstanceVariable(self, runtime, "@database").isTrue()) {
            setPosition(context, 34);
            // @database is assigned before the migration require, so a setup that raised there
            // still leaves it set, and a later db call returns that connection without running
            // setup again.
            getCallSite(22).call(context, self, self);
        }
        setPosition(context, 36);
        return RuntimeHelpers.getInstanceVariable(self, runtime, "@database");
    }
    public IRubyObject method__5$RUBY$db(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__5$RUBY$db(context, self, block);
    }
    
    /**
     * Calls each on the array report_filter, report, timelog_detail, timelog, category, requiring
     * the names in that order; Array#each returns the array itself.
     */
    @org.jruby.anno.JRubyMethod(name = "require_model_classes", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__6$RUBY$require_model_classes(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        
        setPosition(context, 40);
        return getCallSite(23).callIter(context, self, RubyArray.newArrayNoCopy(runtime, RuntimeHelpers.constructObjectArray(runtime.newStringShared(getByteList(11)), runtime.newStringShared(getByteList(12)), runtime.newStringShared(getByteList(13)), runtime.newStringShared(getByteList(14)), runtime.newStringShared(getByteList(15)))), RuntimeHelpers.createBlock(context, self, getRequireBlockBody(context)));
    }
    /**
     * Block body for |m|: requires m on self, and a redo runs the same require again for the same
     * name.
     */
    public IRubyObject block_0$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject m) {
        IRubyObject nil = context.getRuntime().getNil();
        context.getCurrentScope();
        
        IRubyObject result;
        while (true) {
            try {
                setPosition(context, 45);
                result = getCallSite(24).call(context, self, self, m);
            } catch (JumpException.RedoJump redoJump) {
                continue;
            }
            break;
        }
        return result;
    }
    /**
     * Builds the block body on the first call with one parameter named m and stores it in
     * requireBlockBody; later calls reuse the stored body.
     */
    private BlockBody getRequireBlockBody(ThreadContext context) {
        BlockBody body = this.requireBlockBody;
        
        if (body == null) {
            this.requireBlockBody = body = RuntimeHelpers.createCompiledBlockBody(context, this, "block_0$RUBY$__block__", 1, RuntimeHelpers.constructStringArray("m"), false, BlockBody.ARRAY, true);
        }
        
        return body;
    }
    public IRubyObject method__6$RUBY$require_model_classes(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__6$RUBY$require_model_classes(context, self, block);
    }
    public IRubyObject class_0$RUBY$DatabaseManager(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return class_0$RUBY$DatabaseManager(context, self, block);
    }
    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return __file__(context, self, block);
    }
    /**
     * Runs the whole script: preLoad and postLoad bracket the top-level body, and postLoad runs in
     * the finally even when a require or the class body raises.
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
     * Runs the script in a new runtime with the command-line arguments as ARGV, at the top-level
     * self and with no block.
     */
    public static void main(String[] args) {
        database_manager script = new database_manager();
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        Ruby runtime = Ruby.newInstance(config);
        script.load(runtime.getCurrentContext(), runtime.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }
    /**
     * Records the Ruby source path and line that backtraces and error positions report for the
     * steps that follow.
     */
    private static void setPosition(ThreadContext context, int line) {
        context.setFileAndLine("src/database_manager.rb", line);
    }
    /**
     * Returns the ByteList in a slot; callers wrap it in a Ruby string with newStringShared.
     */
    private static final ByteList getByteList(int index) {
        return byteLists[index];
    }
    /**
     * Throws t through an unchecked cast to T, so checked exceptions pass without a throws clause;
     * the RuntimeException return value is never produced and only lets callers write throw
     * rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }
}
