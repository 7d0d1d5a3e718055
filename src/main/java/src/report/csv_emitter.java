/*
 * Defines the Ruby class CsvEmitter inside a JRuby runtime and supplies its five methods as Java
 * methods, which turn nested report data into CSV text. Loading runs __file__, which opens the
 * class and registers windows_newline, emit_from_report_data, end_record, delimit and escape in
 * that order. emit_from_report_data walks the data recursively: each entry that has no children is
 * written as one CSV row, and every other entry is walked again. Every level of the walk appends
 * to the same csv string through <<, and the top call returns that string. Call sites, the :each
 * symbol and the string literals are stored in indexed tables that the constructor and a static
 * initializer fill before any method runs.
 */
package src.report;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyClass;
import org.jruby.RubyInstanceConfig;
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

public class csv_emitter extends AbstractScript {
    /**
     * Set once in the constructor to this class's own Class object.
     */
    private final Class ownerClass;
    /**
     * Block body for the per-category loop, created on first use by getCategoryBlockBody and
     * reused after that.
     */
    private BlockBody categoryBlockBody;
    /**
     * Block body for the per-entry loop, created on first use by getLogBlockBody and reused after
     * that.
     */
    private BlockBody logBlockBody;
    /**
     * Byte literals read through getByteList: index 0 is the CRLF record ending, index 1 is the
     * default empty csv text, index 2 is the field delimiter.
     */
    private static final ByteList[] literals = new ByteList[3];

    static {
        literals[0] = ByteList.create("\r\n");
        literals[2] = ByteList.create(",");
        literals[1] = ByteList.create("");
    }

    /**
     * Array-style entry point: it raises unless exactly zero arguments are passed, then runs the
     * class body with the caller's block.
     */
    public IRubyObject class_0$RUBY$CsvEmitter(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.class_0$RUBY$CsvEmitter(context, self, block);
    }

    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.__file__(context, self, block);
    }

    /**
     * Script entry: postLoad sits in finally, so the load bracket is closed even when the class
     * body raises.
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

    @JRubyMethod(
            name = {"__file__"},
            frame = true,
            required = 0,
            optional = 0,
            rest = false
    )
    public IRubyObject __file__(ThreadContext context, IRubyObject self, Block block) {
        setPosition(context, 0);
        // The class body gets no block, whatever block the script was loaded with.
        return this.class_0$RUBY$CsvEmitter(context, self, Block.NULL_BLOCK);
    }

    public IRubyObject class_0$RUBY$CsvEmitter(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        // defineOrGetClassUnder reuses CsvEmitter if the namespace already has it, so loading the
        // script twice reopens the class rather than failing.
        RubyClass csvEmitterClass = RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetClassUnder("CsvEmitter", null);
        // Enters the class scope; the matching postCompiledClass in finally exits it even if a
        // definition raises.
        context.preCompiledClass(csvEmitterClass, new String[0]);
        // Class-body locals start as nil.
        Arrays.fill(context.getCurrentScope().getValues(), nil);

        try {
            setPosition(context, 1);
            RuntimeHelpers.def(context, csvEmitterClass, this, "windows_newline", "method__1$RUBY$windows_newline", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 6);
            // FRAME_AND_SCOPE gives this method a dynamic scope, because its blocks read csv out
            // of the caller's scope; the other methods need only a frame.
            RuntimeHelpers.def(context, csvEmitterClass, this, "emit_from_report_data", "method__2$RUBY$emit_from_report_data", new String[]{"report_data", "csv"}, -2, 1, 1, -1, CallConfiguration.FRAME_AND_SCOPE);
            setPosition(context, 33);
            RuntimeHelpers.def(context, csvEmitterClass, this, "end_record", "method__3$RUBY$end_record", new String[]{"csv"}, 1, 1, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 37);
            RuntimeHelpers.def(context, csvEmitterClass, this, "delimit", "method__4$RUBY$delimit", new String[]{"csv"}, 1, 1, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 41);
            // The value of the last definition becomes the result of the class body and so of
            // load.
            return RuntimeHelpers.def(context, csvEmitterClass, this, "escape", "method__5$RUBY$escape", new String[]{"csv"}, 1, 1, 0, -1, CallConfiguration.FRAME_ONLY);
        } finally {
            context.postCompiledClass();
        }
    }

    @JRubyMethod(
            name = {"windows_newline"},
            frame = true,
            required = 0,
            optional = 0,
            rest = false
    )
    public IRubyObject method__1$RUBY$windows_newline(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        setPosition(context, 3);
        // Returns a Ruby string over literal 0, the CRLF that end_record appends after each row.
        return runtime.newStringShared(getByteList(0));
    }

    public IRubyObject method__1$RUBY$windows_newline(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.method__1$RUBY$windows_newline(context, self, block);
    }

    @JRubyMethod(
            name = {"emit_from_report_data"},
            frame = true,
            required = 1,
            optional = 1,
            rest = false
    )
    public IRubyObject method__2$RUBY$emit_from_report_data(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        DynamicScope locals = context.getCurrentScope();
        Arrays.fill(locals.getValues(), nil);
        if (args.length < 1 || args.length > 2) {
            // Reached only when the count is out of range, so this call always raises
            // ArgumentError.
            Arity.checkArgumentCount(runtime, args, 1, 2);
        }

        // local 0 is report_data, local 1 is csv (an empty string when not given)
        locals.setValueZeroDepthZero(args[0]);
        if (args.length > 1) {
            locals.setValueOneDepthZero(args[1]);
        } else {
            locals.setValueOneDepthZero(runtime.newStringShared(getByteList(1)));
        }

        setPosition(context, 7);
        // Anything that answers respond_to?(:each) counts as a collection of categories; each
        // category is emitted into the same csv by a recursive call.
        if (this.getCallSite(0).call(context, self, locals.getValueZeroDepthZeroOrNil(nil), this.getSymbol(runtime, 0, "each")).isTrue()) {
            setPosition(context, 8);
            this.getCallSite(1).callIter(context, self, locals.getValueZeroDepthZeroOrNil(nil), RuntimeHelpers.createBlock(context, self, this.getCategoryBlockBody(context)));
        } else {
            setPosition(context, 12);
            // A nil sub_categories is replaced with an empty array, so the children +
            // sub_categories below never adds nil.
            if (this.getCallSite(3).call(context, self, this.getCallSite(4).call(context, self, locals.getValueZeroDepthZeroOrNil(nil))).isTrue()) {
                IRubyObject reportData = locals.getValueZeroDepthZeroOrNil(nil);
                // Assignment on self goes through a separate call site, so a writer that is only
                // callable with self as receiver is still reached.
                RuntimeHelpers.doAttrAsgn(reportData, reportData != self ? this.getCallSite(5) : this.getCallSite(6), runtime.newArray(), context, self);
            }

            setPosition(context, 13);
            // Iterates children followed by sub_categories; for example, children [a] and
            // sub_categories [b] visit a, then b.
            this.getCallSite(7).callIter(context, self, this.getCallSite(8).call(context, self, this.getCallSite(9).call(context, self, locals.getValueZeroDepthZeroOrNil(nil)), this.getCallSite(10).call(context, self, locals.getValueZeroDepthZeroOrNil(nil))), RuntimeHelpers.createBlock(context, self, this.getLogBlockBody(context)));
        }

        setPosition(context, 30);
        // Returns csv, the object every nested call appended to; with no second argument this is
        // the fresh string made from literal 1.
        return locals.getValueOneDepthZeroOrNil(nil);
    }

    /**
     * Per-category block body: it calls emit_from_report_data(category, csv), where csv is read
     * from the enclosing method's scope rather than passed in.
     */
    public IRubyObject block_0$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject category) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        DynamicScope scope = context.getCurrentScope();

        // The loop exists only so that a redo inside the block starts the body again; a normal
        // finish returns from inside it.
        while (true) {
            try {
                setPosition(context, 9);
                return this.getCallSite(2).call(context, self, self, category, scope.getNextCapturedScope().getValueOneDepthZeroOrNil(nil));
            } catch (JumpException.RedoJump jump) {
                // redo runs the block body again
            }
        }
    }

    private BlockBody getCategoryBlockBody(ThreadContext context) {
        BlockBody body = this.categoryBlockBody;
        if (body == null) {
            // One parameter named category; later calls reuse the cached body instead of building
            // another.
            body = RuntimeHelpers.createCompiledBlockBody(context, this, "block_0$RUBY$__block__", 1, new String[]{"category"}, false, BlockBody.ARRAY, true);
            this.categoryBlockBody = body;
        }

        return body;
    }

    /**
     * Per-entry block body: a leaf entry becomes one row, and any entry with children is walked
     * recursively.
     */
    public IRubyObject block_1$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject log) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        DynamicScope scope = context.getCurrentScope();

        while (true) {
            try {
                setPosition(context, 14);
                IRubyObject result;
                // An entry is a leaf when children.empty? is true.
                if (this.getCallSite(11).call(context, self, this.getCallSite(12).call(context, self, log)).isTrue()) {
                    setPosition(context, 15);
                    // Writes the fields category, log, date, duration and billable, each passed
                    // through escape and separated by delimit, then ends the record; for category
                    // Dev, log fix, date D, duration 2, billable true this appends
                    // Dev,fix,D,2,true plus CRLF.
                    this.getCallSite(13).call(context, self, scope.getNextCapturedScope().getValueOneDepthZeroOrNil(nil), this.getCallSite(14).call(context, self, self, this.getCallSite(15).call(context, self, log)));
                    setPosition(context, 16);
                    this.getCallSite(16).call(context, self, self, scope.getNextCapturedScope().getValueOneDepthZeroOrNil(nil));
                    setPosition(context, 17);
                    this.getCallSite(17).call(context, self, scope.getNextCapturedScope().getValueOneDepthZeroOrNil(nil), this.getCallSite(18).call(context, self, self, this.getCallSite(19).call(context, self, log)));
                    setPosition(context, 18);
                    this.getCallSite(20).call(context, self, self, scope.getNextCapturedScope().getValueOneDepthZeroOrNil(nil));
                    setPosition(context, 19);
                    this.getCallSite(21).call(context, self, scope.getNextCapturedScope().getValueOneDepthZeroOrNil(nil), this.getCallSite(22).call(context, self, self, this.getCallSite(23).call(context, self, log)));
                    setPosition(context, 20);
                    this.getCallSite(24).call(context, self, self, scope.getNextCapturedScope().getValueOneDepthZeroOrNil(nil));
                    setPosition(context, 21);
                    this.getCallSite(25).call(context, self, scope.getNextCapturedScope().getValueOneDepthZeroOrNil(nil), this.getCallSite(26).call(context, self, self, this.getCallSite(27).call(context, self, log)));
                    setPosition(context, 22);
                    this.getCallSite(28).call(context, self, self, scope.getNextCapturedScope().getValueOneDepthZeroOrNil(nil));
                    setPosition(context, 23);
                    this.getCallSite(29).call(context, self, scope.getNextCapturedScope().getValueOneDepthZeroOrNil(nil), this.getCallSite(30).call(context, self, self, this.getCallSite(31).call(context, self, log)));
                    setPosition(context, 24);
                    result = this.getCallSite(32).call(context, self, self, scope.getNextCapturedScope().getValueOneDepthZeroOrNil(nil));
                } else {
                    setPosition(context, 26);
                    // An entry with children is treated as report data in its own right and
                    // emitted into the same csv.
                    result = this.getCallSite(33).call(context, self, self, log, scope.getNextCapturedScope().getValueOneDepthZeroOrNil(nil));
                }

                return result;
            } catch (JumpException.RedoJump jump) {
                // redo runs the block body again
            }
        }
    }

    /**
     * Same lazy caching as getCategoryBlockBody, for the log parameter.
     */
    private BlockBody getLogBlockBody(ThreadContext context) {
        BlockBody body = this.logBlockBody;
        if (body == null) {
            body = RuntimeHelpers.createCompiledBlockBody(context, this, "block_1$RUBY$__block__", 1, new String[]{"log"}, false, BlockBody.ARRAY, true);
            this.logBlockBody = body;
        }

        return body;
    }

    @JRubyMethod(
            name = {"end_record"},
            frame = true,
            required = 1,
            optional = 0,
            rest = false
    )
    public IRubyObject method__3$RUBY$end_record(ThreadContext context, IRubyObject self, IRubyObject csv, Block block) {
        setPosition(context, 34);
        // Appends the result of windows_newline to csv; because it calls through self, a subclass
        // that overrides windows_newline changes the record ending.
        return this.getCallSite(34).call(context, self, csv, this.getCallSite(35).call(context, self, self));
    }

    public IRubyObject method__3$RUBY$end_record(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        return this.method__3$RUBY$end_record(context, self, args[0], block);
    }

    @JRubyMethod(
            name = {"delimit"},
            frame = true,
            required = 1,
            optional = 0,
            rest = false
    )
    public IRubyObject method__4$RUBY$delimit(ThreadContext context, IRubyObject self, IRubyObject csv, Block block) {
        Ruby runtime = context.getRuntime();
        setPosition(context, 38);
        // Appends the comma from literal 2 to csv and returns whatever << returns.
        return this.getCallSite(36).call(context, self, csv, runtime.newStringShared(getByteList(2)));
    }

    public IRubyObject method__4$RUBY$delimit(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        return this.method__4$RUBY$delimit(context, self, args[0], block);
    }

    @JRubyMethod(
            name = {"escape"},
            frame = true,
            required = 1,
            optional = 0,
            rest = false
    )
    public IRubyObject method__5$RUBY$escape(ThreadContext context, IRubyObject self, IRubyObject value, Block block) {
        Ruby runtime = context.getRuntime();
        setPosition(context, 42);
        // Builds a new string from value's asString form, so the caller appends a separate string
        // object rather than value itself.
        return runtime.newString().append(value.asString());
    }

    public IRubyObject method__5$RUBY$escape(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        return this.method__5$RUBY$escape(context, self, args[0], block);
    }

    public static void main(String[] args) {
        // Stand-alone run: it builds a runtime whose ARGV is the command-line arguments and loads
        // the script as the top-level self.
        csv_emitter script = new csv_emitter();
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        Ruby ruby = Ruby.newInstance(config);
        script.load(ruby.getCurrentContext(), ruby.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }

    private static void setPosition(ThreadContext context, int line) {
        // Records the Ruby source file and line position so that errors and backtraces point into
        // csv_emitter.rb.
        context.setFileAndLine("src/report/csv_emitter.rb", line);
    }

    private static final ByteList getByteList(int index) {
        // No bounds check: callers use only indexes 0, 1 and 2, which the static initializer
        // fills.
        return literals[index];
    }

    public csv_emitter() {
        try {
            this.ownerClass = Class.forName("src.report.csv_emitter");
            this.filename = "src/report/csv_emitter.rb";
            // Thirty-seven sites, indexed 0 to 36; each index must match the getCallSite number
            // used in the methods above, or a call goes to the wrong method name.
            CallSite[] sites = new CallSite[37];
            sites = setCallSite(sites, 36, "<<");
            // windows_newline is called with no receiver and no arguments, so it gets a
            // variable-style site.
            sites = setVariableCallSite(sites, 35, "windows_newline");
            sites = setCallSite(sites, 34, "<<");
            sites = setFunctionalCallSite(sites, 33, "emit_from_report_data");
            sites = setFunctionalCallSite(sites, 32, "end_record");
            sites = setCallSite(sites, 31, "billable");
            sites = setFunctionalCallSite(sites, 30, "escape");
            sites = setCallSite(sites, 29, "<<");
            sites = setFunctionalCallSite(sites, 28, "delimit");
            sites = setCallSite(sites, 27, "duration");
            sites = setFunctionalCallSite(sites, 26, "escape");
            sites = setCallSite(sites, 25, "<<");
            sites = setFunctionalCallSite(sites, 24, "delimit");
            sites = setCallSite(sites, 23, "date");
            sites = setFunctionalCallSite(sites, 22, "escape");
            sites = setCallSite(sites, 21, "<<");
            sites = setFunctionalCallSite(sites, 20, "delimit");
            sites = setCallSite(sites, 19, "log");
            sites = setFunctionalCallSite(sites, 18, "escape");
            sites = setCallSite(sites, 17, "<<");
            sites = setFunctionalCallSite(sites, 16, "delimit");
            sites = setCallSite(sites, 15, "category");
            sites = setFunctionalCallSite(sites, 14, "escape");
            sites = setCallSite(sites, 13, "<<");
            sites = setCallSite(sites, 12, "children");
            sites = setCallSite(sites, 11, "empty?");
            sites = setCallSite(sites, 10, "sub_categories");
            sites = setCallSite(sites, 9, "children");
            sites = setCallSite(sites, 8, "+");
            sites = setCallSite(sites, 7, "each");
            sites = setVariableCallSite(sites, 6, "sub_categories=");
            sites = setCallSite(sites, 5, "sub_categories=");
            sites = setCallSite(sites, 4, "sub_categories");
            sites = setCallSite(sites, 3, "nil?");
            sites = setFunctionalCallSite(sites, 2, "emit_from_report_data");
            sites = setCallSite(sites, 1, "each");
            this.callSites = setCallSite(sites, 0, "respond_to?");
            // Reserves one symbol slot, the one getSymbol fills with :each in
            // emit_from_report_data.
            this.initSymbols(1);
        } catch (Throwable e) {
            // Any failure here, including the checked exception from Class.forName, escapes
            // unwrapped; the throw keyword only satisfies the compiler, since rethrow never
            // returns.
            throw rethrow(e);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does not check anything and a checked exception leaves without
        // a throws clause.
        throw (T) thrown;
    }
}
