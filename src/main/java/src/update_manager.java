/*
 * Checks whether a newer release is published and tells the user when one is, as a Ruby script run
 * on the JRuby runtime. Loading runs __file__, which requires three libraries and then builds the
 * UpdateManager class: it includes Singleton, sets the version-file and URL constants, logs the
 * chosen URL, and defines process_update_availability, check and parse_api_data. check turns the
 * local version constant into an integer, fetches the remote text inside a five-second timeout
 * through two nested blocks, and compares the two numbers. The blocks write into check's
 * local-variable scope, so they only work while check's frame and scope are live.
 */
package src;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyClass;
import org.jruby.RubyFixnum;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubyModule;
import org.jruby.RubySymbol;
import org.jruby.anno.JRubyMethod;
import org.jruby.ast.executable.AbstractScript;
import org.jruby.exceptions.JumpException;
import org.jruby.exceptions.JumpException.RedoJump;
import org.jruby.exceptions.JumpException.RetryJump;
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

public class update_manager extends AbstractScript {
    private final Class scriptClass;
    /**
     * Lazily built body for the block passed to open, whose one parameter is the opened stream.
     */
    private BlockBody openBlockBody;
    /**
     * Lazily built body for the block passed to timeout; it is what calls open.
     */
    private BlockBody timeoutBlockBody;
    /**
     * Literal strings shared by all instances, looked up by fixed index through getByteList, so
     * each index must stay paired with the code that reads it.
     */
    private static final ByteList[] byteLists = new ByteList[18];
    static {
        byteLists[2] = ByteList.create("timeout");
        byteLists[16] = ByteList.create("Connection timed out");
        byteLists[6] = ByteList.create("http://updates.example/api/current-version");
        byteLists[15] = ByteList.create("Error reading version file information");
        byteLists[0] = ByteList.create("singleton");
        byteLists[11] = ByteList.create("web version: ");
        byteLists[4] = ByteList.create("JOTBOT_DEV_MODE");
        byteLists[8] = ByteList.create("There is a new version of JotBot available.\nPlease visit http://updates.example/download");
        byteLists[14] = ByteList.create("Could not connect to update web site");
        byteLists[1] = ByteList.create("open-uri");
        byteLists[12] = ByteList.create(", current version: ");
        byteLists[5] = ByteList.create("http://updates.example/api/current-dev-version");
        byteLists[17] = ByteList.create("An unexpected error in UpdateManager#check: ");
        byteLists[7] = ByteList.create("Update url: ");
        byteLists[3] = ByteList.create("version.txt");
        byteLists[9] = ByteList.create(".");
        byteLists[13] = ByteList.create("JotBot is up to date");
        byteLists[10] = ByteList.create("");
    }
    /**
     * Builds the call-site, symbol and constant caches that every Ruby-level method here indexes
     * by number.
     */
    public update_manager() {
        try {
            scriptClass = Class.forName("src.update_manager");
            this.filename = "src/update_manager.rb";
            // Fills a 31-slot call-site array from the innermost call outward, so slot 30 is to_i
            // and slot 0 is the first require; each getCallSite(n) below depends on this
            // numbering, e.g. slot 13 is open and slot 19 is process_update_availability.
            this.callSites = setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setFunctionalCallSite(setFunctionalCallSite(setCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(new CallSite[31], 30, "to_i"), 29, "strip!"), 28, "to_s"), 27, "inspect"), 26, "warn"), 25, "info"), 24, "info"), 23, "info"), 22, "info"), 21, "HTTPError"), 20, "info"), 19, "process_update_availability"), 18, ">"), 17, "info"), 16, "read"), 15, "parse_api_data"), 14, "[]"), 13, "open"), 12, "timeout"), 11, "gsub"), 10, "to_i"), 9, "javax"), 8, "swing"), 7, "JOptionPane"), 6, "showMessageDialog"), 5, "info"), 4, "[]"), 3, "include"), 2, "require"), 1, "require"), 0, "require");
            // Three symbol slots: 0 holds :proxy, and 1 and 2 each hold :version, for the block
            // and for parse_api_data.
            this.initSymbols(3);
            // Twenty constant-lookup slots; every getConstant call passes a distinct index from 0
            // to 19, even when it reads the same name more than once.
            this.initConstants(20);
        } catch (Throwable thrown) {
            // Class.forName can throw a checked exception, so it is passed through unchanged
            // rather than wrapped.
            throw rethrow$(thrown);
        }
    }

    /**
     * Top-level body of the script, run once per load.
     */
    @JRubyMethod(name = {"__file__"}, frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime;
        (runtime = context.getRuntime()).getNil();
        // Each setPosition records the Ruby source line so that errors and backtraces point at the
        // script rather than at this class.
        setPosition(context, 0);
        // Calls require three times, with byte lists 0, 1 and 2, before the class body runs,
        // because the class body needs Singleton and check needs open and timeout.
        this.getCallSite(0).call(context, self, self, runtime.newStringShared(getByteList(0)));
        setPosition(context, 1);
        this.getCallSite(1).call(context, self, self, runtime.newStringShared(getByteList(1)));
        setPosition(context, 2);
        this.getCallSite(2).call(context, self, self, runtime.newStringShared(getByteList(2)));
        setPosition(context, 4);
        // The script's result is whatever the class body returns, which is the result of its last
        // method definition.
        return this.class_0$RUBY$UpdateManager(context, self, Block.NULL_BLOCK);
    }

    /**
     * Opens or creates UpdateManager in the current namespace and evaluates its body inside a
     * class frame.
     */
    public IRubyObject class_0$RUBY$UpdateManager(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime;
        IRubyObject nil = (runtime = context.getRuntime()).getNil();
        DynamicScope currentScope;
        currentScope = context.getCurrentScope();
        currentScope.getValues();
        RubyClass updateManagerClass;
        // The null superclass lets an existing UpdateManager be reopened instead of defined again;
        // preCompiledClass must be matched by the postCompiledClass in the finally block below.
        context.preCompiledClass(updateManagerClass = RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetClassUnder("UpdateManager", null), new String[0]);
        DynamicScope classScope;
        // Class-body locals start as nil so that an unassigned read yields nil rather than null.
        Arrays.fill((classScope = context.getCurrentScope()).getValues(), nil);

        try {
            setPosition(context, 5);
            // include Singleton, sent to the class itself.
            this.getCallSite(3).call(context, updateManagerClass, updateManagerClass, getConstant(context, "Singleton", 0));
            setPosition(context, 6);
            context.setConstantInCurrent("VERSION_FILE", runtime.newStringShared(getByteList(3)));
            setPosition(context, 8);
            // ENV[...] with byte list 4; any value that is set, even an empty string, is truthy in
            // Ruby and selects the URL at index 5, while an unset variable returns nil and selects
            // the one at index 6.
            if (this.getCallSite(4).call(context, updateManagerClass, getConstant(context, "ENV", 1), runtime.newStringShared(getByteList(4))).isTrue()) {
                setPosition(context, 9);
                context.setConstantInCurrent("CURRENT_VERSION_URL", runtime.newStringShared(getByteList(5)));
            } else {
                setPosition(context, 11);
                context.setConstantInCurrent("CURRENT_VERSION_URL", runtime.newStringShared(getByteList(6)));
            }

            setPosition(context, 14);
            // Logs at info level the update URL chosen above, prefixed with byte list 7.
            this.getCallSite(5).call(context, updateManagerClass, getConstant(context, "LOGGER", 2), runtime.newString().append(runtime.newStringShared(getByteList(7))).append(getConstant(context, "CURRENT_VERSION_URL", 3).asString()));
            setPosition(context, 16);
            // Registers process_update_availability with no arguments; FRAME_ONLY is enough
            // because it keeps no locals.
            RuntimeHelpers.def(context, updateManagerClass, this, "process_update_availability", "method__1$RUBY$process_update_availability", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 21);
            // check gets a scope with three slots, current_version, web_version and e, in that
            // order, which is why slots 0, 1 and 2 are read and written below; it needs
            // FRAME_AND_SCOPE because its blocks capture these locals.
            RuntimeHelpers.def(context, updateManagerClass, this, "check", "method__2$RUBY$check", RuntimeHelpers.constructStringArray("current_version", "web_version", "e"), 0, 0, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
            setPosition(context, 51);
            // parse_api_data requires exactly one argument, text.
            return RuntimeHelpers.def(context, updateManagerClass, this, "parse_api_data", "method__9$RUBY$parse_api_data", RuntimeHelpers.constructStringArray("text"), 1, 1, 0, -1, CallConfiguration.FRAME_ONLY);
        } finally {
            // Always leaves the class frame, even if require, include or a def raises.
            context.postCompiledClass();
        }
    }

    /**
     * Shows a modal Swing message dialog with the update notice from byte list 8, passing nil as
     * the parent component.
     */
    @JRubyMethod(name = {"process_update_availability"}, frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__1$RUBY$process_update_availability(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime;
        IRubyObject nil = (runtime = context.getRuntime()).getNil();
        setPosition(context, 17);
        CallSite dialogCall = this.getCallSite(6);
        // Resolves javax.swing.JOptionPane one name at a time through call sites 9, 8 and 7,
        // starting from self.
        IRubyObject optionPane = this.getCallSite(7).call(context, self, this.getCallSite(8).call(context, self, this.getCallSite(9).call(context, self, self)));
        // Lets pending thread events such as kill or raise run before the blocking dialog call.
        context.pollThreadEvents();
        return dialogCall.call(context, self, optionPane, nil, runtime.newStringShared(getByteList(8)));
    }

    /**
     * Array-argument entry point: it rejects any argument and then delegates to the fixed-arity
     * form.
     */
    public IRubyObject method__1$RUBY$process_update_availability(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.method__1$RUBY$process_update_availability(context, self, block);
    }

    /**
     * Entry point for UpdateManager#check; all of its work happens inside the begin/rescue body
     * below.
     */
    @JRubyMethod(name = {"check"}, frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__2$RUBY$check(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime;
        IRubyObject nil = (runtime = context.getRuntime()).getNil();
        DynamicScope currentScope;
        // Clears current_version, web_version and e to nil so that the log line and the comparison
        // never see Java nulls.
        Arrays.fill((currentScope = context.getCurrentScope()).getValues(), nil);
        setPosition(context, 22);
        return this.rescue_1$RUBY$__rescue___3(context, self, block);
    }

    /**
     * Runs check's begin/rescue body and returns either the result of the comparison branch or the
     * value of the matching rescue handler.
     */
    public IRubyObject rescue_1$RUBY$__rescue___3(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime;
        IRubyObject nil = (runtime = context.getRuntime()).getNil();
        DynamicScope currentScope;
        (currentScope = context.getCurrentScope()).getValues();
        // Saves $! so it can be restored however the body exits, whether normally, by retry or by
        // non-local flow.
        IRubyObject errorInfo = RuntimeHelpers.getErrorInfo(runtime);

        // loops again when a rescue clause issues a Ruby "retry"
        while(true) {
            IRubyObject ret;
            try {
                setPosition(context, 23);
                // current_version = version_constant.gsub(".", "").to_i, with byte lists 9 and 10;
                // for example "1.0.5" becomes "105" and then 105.
                currentScope.setValueZeroDepthZero(this.getCallSite(10).call(context, self, this.getCallSite(11).call(context, self, getConstant(context, "JOTBOT_VERSION", 4), runtime.newStringShared(getByteList(9)), runtime.newStringShared(getByteList(10)))));
                setPosition(context, 24);
                // web_version starts at 0, so if the fetch yields nothing useful the comparison
                // below is false and the up-to-date message is logged.
                currentScope.setValueOneDepthZero(RubyFixnum.zero(runtime));
                setPosition(context, 25);
                // timeout(5) { ... } runs block_0, which fills web_version through open; if it
                // takes longer than five seconds a timeout error reaches the handlers below.
                this.getCallSite(12).callIter(context, self, self, RubyFixnum.five(runtime), RuntimeHelpers.createBlock(context, self, this.getTimeoutBlockBody(context)));
                setPosition(context, 31);
                // Logs both numbers, built from byte lists 11 and 12, before they are compared.
                this.getCallSite(17).call(context, self, getConstant(context, "LOGGER", 6), runtime.newString().append(runtime.newStringShared(getByteList(11))).append(currentScope.getValueOneDepthZeroOrNil(nil).asString()).append(runtime.newStringShared(getByteList(12))).append(currentScope.getValueZeroDepthZeroOrNil(nil).asString()));
                setPosition(context, 32);
                // web_version > current_version; for example 106 > 105 shows the dialog, while an
                // equal or smaller value logs that the software is up to date.
                if (this.getCallSite(18).call(context, self, currentScope.getValueOneDepthZeroOrNil(nil), currentScope.getValueZeroDepthZeroOrNil(nil)).isTrue()) {
                    setPosition(context, 33);
                    ret = this.getCallSite(19).call(context, self, self);
                } else {
                    setPosition(context, 35);
                    ret = this.getCallSite(20).call(context, self, getConstant(context, "LOGGER", 7), runtime.newStringShared(getByteList(13)));
                }
            } catch (JumpException.FlowControlException flow) {
                // Non-local exits such as break or return are not rescued; they pass through with
                // $! restored.
                RuntimeHelpers.setErrorInfo(runtime, errorInfo);
                throw flow;
            } catch (Exception error) {
                try {
                    setPosition(context, 37);
                    // The first handler matches OpenURI::HTTPError: when OpenURI is a module the
                    // constant is read directly, otherwise HTTPError is called on it as a method.
                    if (RuntimeHelpers.isJavaExceptionHandled(error, RuntimeHelpers.constructObjectArray(RuntimeHelpers.checkIsModule(getConstant(context, "OpenURI", 8)) instanceof RubyModule ? ((RubyModule)getConstant(context, "OpenURI", 9)).fastGetConstantFrom("HTTPError") : this.getCallSite(21).call(context, self, getConstant(context, "OpenURI", 10))), runtime, context, self).isTrue()) {
                        RuntimeHelpers.storeExceptionInErrorInfo(error, context);
                        ret = this.rescue_line_37_4(context, self, block);
                        RuntimeHelpers.clearErrorInfo(context);
                    } else {
                        setPosition(context, 40);
                        // Handlers are tried in source order and the first match wins, so
                        // SystemCallError is only tested after HTTPError fails to match; it logs
                        // the same message as HTTPError, from byte list 14.
                        if (RuntimeHelpers.isJavaExceptionHandled(error, RuntimeHelpers.constructObjectArray(getConstant(context, "SystemCallError", 12)), runtime, context, self).isTrue()) {
                            RuntimeHelpers.storeExceptionInErrorInfo(error, context);
                            ret = this.rescue_line_40_5(context, self, block);
                            RuntimeHelpers.clearErrorInfo(context);
                        } else {
                            setPosition(context, 42);
                            // An EOFError logs the file-read error from byte list 15.
                            if (RuntimeHelpers.isJavaExceptionHandled(error, RuntimeHelpers.constructObjectArray(getConstant(context, "EOFError", 14)), runtime, context, self).isTrue()) {
                                RuntimeHelpers.storeExceptionInErrorInfo(error, context);
                                ret = this.rescue_line_42_6(context, self, block);
                                RuntimeHelpers.clearErrorInfo(context);
                            } else {
                                setPosition(context, 44);
                                // A TimeoutError, which is raised when the five-second limit is
                                // hit, logs the message from byte list 16.
                                if (RuntimeHelpers.isJavaExceptionHandled(error, RuntimeHelpers.constructObjectArray(getConstant(context, "TimeoutError", 16)), runtime, context, self).isTrue()) {
                                    RuntimeHelpers.storeExceptionInErrorInfo(error, context);
                                    ret = this.rescue_line_44_7(context, self, block);
                                    RuntimeHelpers.clearErrorInfo(context);
                                } else {
                                    setPosition(context, 46);
                                    // Exception is the last handler; anything it does not match is
                                    // rethrown unchanged.
                                    if (!RuntimeHelpers.isJavaExceptionHandled(error, RuntimeHelpers.constructObjectArray(getConstant(context, "Exception", 18)), runtime, context, self).isTrue()) {
                                        throw error;
                                    }
                                    RuntimeHelpers.storeExceptionInErrorInfo(error, context);
                                    ret = this.rescue_line_46_8(context, self, block);
                                    RuntimeHelpers.clearErrorInfo(context);
                                }
                            }
                        }
                    }
                } catch (JumpException.RetryJump retry) {
                    // A retry inside a handler starts the whole body again, including resetting
                    // web_version to 0.
                    continue;
                } catch (JumpException.FlowControlException flow) {
                    RuntimeHelpers.setErrorInfo(runtime, errorInfo);
                    throw flow;
                }
            }

            // After a normal finish or a handled error, $! goes back to what it was before check
            // began.
            RuntimeHelpers.setErrorInfo(runtime, errorInfo);
            return ret;
        }
    }

    /**
     * Body of the timeout block: it opens the version URL with the block in block_1 and returns
     * what open returns.
     */
    public IRubyObject block_0$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject arg0) {
        Ruby runtime;
        IRubyObject nil = (runtime = context.getRuntime()).getNil();
        context.getCurrentScope().getValues();

        // A RedoJump (Ruby redo) runs the block body again from the start.
        while(true) {
            try {
                setPosition(context, 26);
                CallSite openCall = this.getCallSite(13);
                IRubyObject versionUrl = getConstant(context, "CURRENT_VERSION_URL", 5);
                RubySymbol proxySymbol = getSymbol(runtime, 0, "proxy");
                context.pollThreadEvents();
                // open(CURRENT_VERSION_URL, :proxy => nil) { |f| ... }; the nil proxy value
                // disables proxy use for this request.
                return openCall.callIter(context, self, self, versionUrl, RuntimeHelpers.constructHash(runtime, proxySymbol, nil), RuntimeHelpers.createBlock(context, self, this.getOpenBlockBody(context)));
            } catch (JumpException.RedoJump redo) {
            }
        }
    }

    /**
     * Body of the open block: it reads the stream, parses it and stores the version number in
     * check's scope.
     */
    public IRubyObject block_1$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject f) {
        Ruby runtime;
        IRubyObject nil = (runtime = context.getRuntime()).getNil();
        DynamicScope currentScope;
        currentScope = context.getCurrentScope();

        while(true) {
            try {
                setPosition(context, 27);
                // Walks two captured scopes outward (this block, then the timeout block, then
                // check) to set slot 1, web_version, to parse_api_data(f.read)[:version]; the
                // assigned value is also the block's result.
                return currentScope.getNextCapturedScope().getNextCapturedScope().setValueOneDepthZero(this.getCallSite(14).call(context, self, this.getCallSite(15).call(context, self, self, this.getCallSite(16).call(context, self, f)), getSymbol(runtime, 1, "version")));
            } catch (JumpException.RedoJump redo) {
            }
        }
    }

    /**
     * Returns the open-block body, creating it on first use with arity 1 and one parameter named
     * f.
     */
    private BlockBody getOpenBlockBody(ThreadContext context) {
        BlockBody body;
        if ((body = this.openBlockBody) == null) {
            // Built once and cached.
            this.openBlockBody = body = RuntimeHelpers.createCompiledBlockBody(context, this, "block_1$RUBY$__block__", 1, RuntimeHelpers.constructStringArray("f"), false, BlockBody.ARRAY, true);
        }

        return body;
    }

    /**
     * Returns the timeout-block body, creating it on first use with no named parameters.
     */
    private BlockBody getTimeoutBlockBody(ThreadContext context) {
        BlockBody body;
        if ((body = this.timeoutBlockBody) == null) {
            // Arity -1 accepts whatever timeout yields.
            this.timeoutBlockBody = body = RuntimeHelpers.createCompiledBlockBody(context, this, "block_0$RUBY$__block__", -1, new String[0], false, BlockBody.ZERO_ARGS, false);
        }

        return body;
    }

    /**
     * rescue OpenURI::HTTPError => e: it logs a connection failure and returns the logger's result
     * as check's value.
     */
    public IRubyObject rescue_line_37_4(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime;
        runtime = context.getRuntime();
        runtime.getNil();
        DynamicScope currentScope;
        (currentScope = context.getCurrentScope()).getValues();
        // Binds e in slot 2 of check's scope to the current exception $!; each handler does this
        // even if it never reads e.
        currentScope.setValueTwoDepthZero(RuntimeHelpers.getGlobalVariable(runtime, "$!"));
        setPosition(context, 38);
        return this.getCallSite(22).call(context, self, getConstant(context, "LOGGER", 11), runtime.newStringShared(getByteList(14)));
    }

    public IRubyObject rescue_line_40_5(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime;
        runtime = context.getRuntime();
        runtime.getNil();
        DynamicScope currentScope;
        (currentScope = context.getCurrentScope()).getValues();
        currentScope.setValueTwoDepthZero(RuntimeHelpers.getGlobalVariable(runtime, "$!"));
        setPosition(context, 41);
        return this.getCallSite(23).call(context, self, getConstant(context, "LOGGER", 13), runtime.newStringShared(getByteList(14)));
    }

    public IRubyObject rescue_line_42_6(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime;
        runtime = context.getRuntime();
        runtime.getNil();
        DynamicScope currentScope;
        (currentScope = context.getCurrentScope()).getValues();
        currentScope.setValueTwoDepthZero(RuntimeHelpers.getGlobalVariable(runtime, "$!"));
        setPosition(context, 43);
        return this.getCallSite(24).call(context, self, getConstant(context, "LOGGER", 15), runtime.newStringShared(getByteList(15)));
    }

    public IRubyObject rescue_line_44_7(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime;
        runtime = context.getRuntime();
        runtime.getNil();
        DynamicScope currentScope;
        (currentScope = context.getCurrentScope()).getValues();
        currentScope.setValueTwoDepthZero(RuntimeHelpers.getGlobalVariable(runtime, "$!"));
        setPosition(context, 45);
        return this.getCallSite(25).call(context, self, getConstant(context, "LOGGER", 17), runtime.newStringShared(getByteList(16)));
    }

    /**
     * rescue Exception => e: it warns with the message from byte list 17 followed by e.inspect.
     */
    public IRubyObject rescue_line_46_8(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime;
        IRubyObject nil = (runtime = context.getRuntime()).getNil();
        DynamicScope currentScope;
        (currentScope = context.getCurrentScope()).getValues();
        currentScope.setValueTwoDepthZero(RuntimeHelpers.getGlobalVariable(runtime, "$!"));
        setPosition(context, 47);
        // Uses warn rather than info, and e.inspect includes the exception class and message.
        return this.getCallSite(26).call(context, self, getConstant(context, "LOGGER", 19), runtime.newString().append(runtime.newStringShared(getByteList(17))).append(this.getCallSite(27).call(context, self, currentScope.getValueTwoDepthZeroOrNil(nil)).asString()));
    }

    /**
     * Array-argument form of check: it accepts exactly zero arguments.
     */
    public IRubyObject method__2$RUBY$check(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.method__2$RUBY$check(context, self, block);
    }

    /**
     * Turns the raw response text into a hash { :version => Integer }.
     */
    @JRubyMethod(name = {"parse_api_data"}, frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__9$RUBY$parse_api_data(ThreadContext context, IRubyObject self, IRubyObject text, Block block) {
        Ruby runtime;
        runtime = context.getRuntime();
        runtime.getNil();
        setPosition(context, 52);
        // to_s lets a nil or non-string argument become a string first.
        text = this.getCallSite(28).call(context, self, text);
        setPosition(context, 53);
        // strip! changes text in place and may return nil when nothing is removed, so its result
        // is ignored and text is used afterwards.
        this.getCallSite(29).call(context, self, text);
        setPosition(context, 54);
        // to_i parses leading digits only: "106\n" gives 106, while text with no leading digits
        // gives 0, which never counts as newer.
        return RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 2, "version"), this.getCallSite(30).call(context, self, text));
    }

    /**
     * Checks for exactly one argument and passes args[0] as text.
     */
    public IRubyObject method__9$RUBY$parse_api_data(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        return this.method__9$RUBY$parse_api_data(context, self, args[0], block);
    }

    /**
     * Array-argument form of the class body; it accepts no arguments.
     */
    public IRubyObject class_0$RUBY$UpdateManager(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.class_0$RUBY$UpdateManager(context, self, block);
    }

    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.__file__(context, self, block);
    }

    /**
     * Runs the script body between preLoad and postLoad; the finally block makes sure postLoad
     * runs even when the body raises.
     */
    public IRubyObject load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        IRubyObject result;
        try {
            RuntimeHelpers.preLoad(context, new String[0]);
            result = this.__file__(context, self, args, block);
        } finally {
            RuntimeHelpers.postLoad(context);
        }

        return result;
    }

    /**
     * Runs this script alone in a new Ruby runtime, with the command-line arguments as ARGV and
     * top self as the receiver.
     */
    public static void main(String[] args) {
        update_manager script = new update_manager();
        RubyInstanceConfig config;
        (config = new RubyInstanceConfig()).setArgv(args);
        Ruby ruby;
        script.load((ruby = Ruby.newInstance(config)).getCurrentContext(), ruby.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }

    /**
     * Records the position under the Ruby path, whatever line number the caller passes.
     */
    private static void setPosition(ThreadContext context, int lineNumber) {
        context.setFileAndLine("src/update_manager.rb", lineNumber);
    }

    /**
     * No bounds check: an index outside 0 to 17 throws ArrayIndexOutOfBoundsException.
     */
    private static final ByteList getByteList(int index) {
        return update_manager.byteLists[index];
    }

    /**
     * Unchecked cast through the generic type: any Throwable, checked or not, is rethrown as is,
     * and the declared RuntimeException return exists only so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
