/*
 * Brings a Sequel-backed database schema up to date on a JRuby runtime, then returns the result of
 * the last version update, or nil when no step runs. The top-level body in __file__ gets the
 * database from DatabaseManager.instance and makes sure a schema_info table exists with a version
 * row. It reads the stored version once, then runs up to five guarded steps in ascending order;
 * each step creates or alters tables and then writes its own number back to schema_info. Table
 * definitions run as blocks whose bodies are the block_N methods, reached through lazily cached
 * BlockBody fields, and step 4 opens the ReportFilter and Report model classes through the class_N
 * methods. Every Ruby call goes through the callSites array built in the constructor, so the index
 * used at each call must match the method name registered for it.
 */
package src;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyClass;
import org.jruby.RubyFixnum;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubyModule;
import org.jruby.anno.JRubyMethod;
import org.jruby.ast.executable.AbstractScript;
import org.jruby.exceptions.JumpException;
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
 * Compiled database migration script. Creates the schema_info table when it
 * is missing and then applies each schema step above the stored version.
 */
public class migrate_database extends AbstractScript {

    private final Class scriptClass;
    /**
     * Holds the BlockBody for one of the seven blocks. Each getBlockBodyN fills its field on first
     * use and returns the same object on later calls.
     */
    private BlockBody blockBody0;
    private BlockBody blockBody1;
    private BlockBody blockBody2;
    private BlockBody blockBody3;
    private BlockBody blockBody4;
    private BlockBody blockBody5;
    private BlockBody blockBody6;

    /**
     * Builds the per-call caches before any Ruby code runs. The filename set here is the one that
     * Ruby-level errors and warnings from this script report.
     */
    public migrate_database() {
        try {
            this.scriptClass = Class.forName("src.migrate_database");
            this.filename = "src/migrate_database.rb";
            // Each slot holds the site for one Ruby call, and the method name given here is the
            // one dispatched when that slot is used. setCallSite is for calls with an explicit
            // receiver. setFunctionalCallSite is for receiverless calls such as require, raise and
            // warn, and for the column, primary_key, index and add_column calls made on self
            // inside table blocks. The slots are filled from 132 down to 0, and the final
            // assignment stores the finished array in callSites.
            CallSite[] sites = new CallSite[133];
            sites = setCallSite(sites, 132, "[]");
            sites = setCallSite(sites, 131, "update");
            sites = setFunctionalCallSite(sites, 130, "add_column");
            sites = setCallSite(sites, 129, "alter_table");
            sites = setCallSite(sites, 128, "<");
            sites = setCallSite(sites, 127, "[]");
            sites = setCallSite(sites, 126, "update");
            sites = setCallSite(sites, 125, "save");
            sites = setCallSite(sites, 124, "create");
            sites = setCallSite(sites, 123, "add_report_filter");
            sites = setCallSite(sites, 122, "save");
            sites = setCallSite(sites, 121, "create");
            sites = setCallSite(sites, 120, "save");
            sites = setCallSite(sites, 119, "create");
            sites = setCallSite(sites, 118, "add_report_filter");
            sites = setCallSite(sites, 117, "save");
            sites = setCallSite(sites, 116, "create");
            sites = setCallSite(sites, 115, "save");
            sites = setCallSite(sites, 114, "create");
            sites = setCallSite(sites, 113, "add_report_filter");
            sites = setCallSite(sites, 112, "save");
            sites = setCallSite(sites, 111, "create");
            sites = setCallSite(sites, 110, "save");
            sites = setCallSite(sites, 109, "create");
            sites = setCallSite(sites, 108, "add_report_filter");
            sites = setCallSite(sites, 107, "save");
            sites = setCallSite(sites, 106, "create");
            sites = setCallSite(sites, 105, "save");
            sites = setCallSite(sites, 104, "create");
            sites = setCallSite(sites, 103, "add_report_filter");
            sites = setCallSite(sites, 102, "save");
            sites = setCallSite(sites, 101, "create");
            sites = setCallSite(sites, 100, "save");
            sites = setCallSite(sites, 99, "create");
            sites = setCallSite(sites, 98, "add_report_filter");
            sites = setCallSite(sites, 97, "save");
            sites = setCallSite(sites, 96, "create");
            sites = setFunctionalCallSite(sites, 95, "raise");
            sites = setCallSite(sites, 94, "report_filters");
            sites = setCallSite(sites, 93, "first");
            sites = setCallSite(sites, 92, "parameter");
            sites = setCallSite(sites, 91, "==");
            sites = setFunctionalCallSite(sites, 90, "raise");
            sites = setCallSite(sites, 89, "report_filters");
            sites = setCallSite(sites, 88, "size");
            sites = setCallSite(sites, 87, "==");
            sites = setCallSite(sites, 86, "save");
            sites = setFunctionalCallSite(sites, 85, "raise");
            sites = setCallSite(sites, 84, "report_filters");
            sites = setCallSite(sites, 83, "size");
            sites = setCallSite(sites, 82, ">");
            sites = setCallSite(sites, 81, "add_report_filter");
            sites = setCallSite(sites, 80, "save");
            sites = setCallSite(sites, 79, "create");
            sites = setCallSite(sites, 78, "save");
            sites = setCallSite(sites, 77, "add_report_filter");
            sites = setCallSite(sites, 76, "save");
            sites = setCallSite(sites, 75, "create");
            sites = setFunctionalCallSite(sites, 74, "one_to_many");
            sites = setFunctionalCallSite(sites, 73, "Model");
            sites = setFunctionalCallSite(sites, 72, "column");
            sites = setFunctionalCallSite(sites, 71, "primary_key");
            sites = setCallSite(sites, 70, "create_table");
            sites = setFunctionalCallSite(sites, 69, "raise");
            sites = setCallSite(sites, 68, "inspect");
            sites = setFunctionalCallSite(sites, 67, "warn");
            sites = setCallSite(sites, 66, "parameter");
            sites = setCallSite(sites, 65, "==");
            sites = setCallSite(sites, 64, "save");
            sites = setFunctionalCallSite(sites, 63, "raise");
            sites = setCallSite(sites, 62, "inspect");
            sites = setFunctionalCallSite(sites, 61, "warn");
            sites = setCallSite(sites, 60, "parameter");
            sites = setCallSite(sites, 59, "==");
            sites = setCallSite(sites, 58, "create");
            sites = setCallSite(sites, 57, "new");
            sites = setFunctionalCallSite(sites, 56, "many_to_one");
            sites = setFunctionalCallSite(sites, 55, "Model");
            sites = setFunctionalCallSite(sites, 54, "column");
            sites = setFunctionalCallSite(sites, 53, "column");
            sites = setFunctionalCallSite(sites, 52, "column");
            sites = setFunctionalCallSite(sites, 51, "primary_key");
            sites = setCallSite(sites, 50, "create_table");
            sites = setCallSite(sites, 49, "<");
            sites = setCallSite(sites, 48, "[]");
            sites = setCallSite(sites, 47, "update");
            sites = setFunctionalCallSite(sites, 46, "column");
            sites = setFunctionalCallSite(sites, 45, "column");
            sites = setFunctionalCallSite(sites, 44, "column");
            sites = setFunctionalCallSite(sites, 43, "column");
            sites = setFunctionalCallSite(sites, 42, "primary_key");
            sites = setCallSite(sites, 41, "create_table");
            sites = setCallSite(sites, 40, "<");
            sites = setCallSite(sites, 39, "[]");
            sites = setCallSite(sites, 38, "update");
            sites = setCallSite(sites, 37, "[]");
            sites = setCallSite(sites, 36, "<<");
            sites = setCallSite(sites, 35, "[]");
            sites = setCallSite(sites, 34, "<<");
            sites = setFunctionalCallSite(sites, 33, "column");
            sites = setFunctionalCallSite(sites, 32, "column");
            sites = setFunctionalCallSite(sites, 31, "column");
            sites = setFunctionalCallSite(sites, 30, "primary_key");
            sites = setCallSite(sites, 29, "create_table");
            sites = setCallSite(sites, 28, "<");
            sites = setCallSite(sites, 27, "[]");
            sites = setCallSite(sites, 26, "update");
            sites = setFunctionalCallSite(sites, 25, "index");
            sites = setFunctionalCallSite(sites, 24, "index");
            sites = setFunctionalCallSite(sites, 23, "column");
            sites = setFunctionalCallSite(sites, 22, "column");
            sites = setFunctionalCallSite(sites, 21, "column");
            sites = setFunctionalCallSite(sites, 20, "column");
            sites = setFunctionalCallSite(sites, 19, "column");
            sites = setFunctionalCallSite(sites, 18, "column");
            sites = setFunctionalCallSite(sites, 17, "primary_key");
            sites = setCallSite(sites, 16, "create_table");
            sites = setCallSite(sites, 15, "<");
            sites = setCallSite(sites, 14, "[]");
            sites = setCallSite(sites, 13, "first");
            sites = setCallSite(sites, 12, "[]");
            sites = setCallSite(sites, 11, "[]");
            sites = setCallSite(sites, 10, "first");
            sites = setCallSite(sites, 9, "[]");
            sites = setCallSite(sites, 8, "<<");
            sites = setFunctionalCallSite(sites, 7, "column");
            sites = setCallSite(sites, 6, "create_table");
            sites = setCallSite(sites, 5, "info");
            sites = setCallSite(sites, 4, "table_exists?");
            sites = setCallSite(sites, 3, "instance");
            sites = setCallSite(sites, 2, "db");
            sites = setCallSite(sites, 1, "info");
            this.callSites = setFunctionalCallSite(sites, 0, "require");
            // Sizes the caches behind getSymbol, getFixnum and getConstant. The indexes used below
            // run 0 to 117 for symbols, 0 to 1 for fixnums and 0 to 24 for constants, so a new
            // literal with a higher index needs a larger count here.
            initSymbols(118);
            initFixnums(2);
            initConstants(25);
        } catch (Throwable thrown) {
            // Class.forName can throw the checked ClassNotFoundException. rethrow passes it, or
            // any other throwable, out of the constructor unchanged and without wrapping it.
            throw rethrow(thrown);
        }
    }

    /**
     * Runs the script body from start to end. The local slots follow the order of the names passed
     * to preLoad in load: slot 0 is database, 1 is schema_version, 2 is yesterday_rf, 3 is
     * today_rf, and 4 to 11 hold the eight Report objects, from today through last_year.
     */
    @JRubyMethod(
            name = "__file__",
            frame = true,
            required = 0,
            optional = 0
    )
    public IRubyObject __file__(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        DynamicScope currentScope = context.getCurrentScope();
        IRubyObject[] values = currentScope.getValues();
        // Gives every local the Ruby starting value nil. The OrNil getters used below also map an
        // empty slot to nil when they read it.
        Arrays.fill(values, nil);
        this.setPosition(context, 5);
        // require 'sequel_model' has to run before step 4, because the model classes opened there
        // look up Sequel and its Model.
        this.callSites[0].call(context, self, self, runtime.newStringShared(this.getByteList(0)));
        this.setPosition(context, 51);
        // Logs the start message at info level through the LOGGER constant.
        this.callSites[1].call(context, self, this.getConstant(context, "LOGGER", 0), runtime.newStringShared(this.getByteList(1)));
        this.setPosition(context, 52);
        // Sets database to DatabaseManager.instance.db. Every later step reads this one slot
        // instead of looking the database up again.
        currentScope.setValueZeroDepthZero(this.callSites[2].call(context, self, this.callSites[3].call(context, self, this.getConstant(context, "DatabaseManager", 1))));
        this.setPosition(context, 53);
        // Runs only when schema_info is missing. It creates the table with a single integer
        // version column and inserts one row with version 0. If the table already exists but holds
        // no rows, nothing is inserted here, and the read below falls back to 0.
        if (!this.callSites[4].call(context, self, currentScope.getValueZeroDepthZeroOrNil(nil), this.getSymbol(runtime, 0, "schema_info")).isTrue()) {
            this.setPosition(context, 54);
            this.callSites[5].call(context, self, this.getConstant(context, "LOGGER", 2), runtime.newStringShared(this.getByteList(2)));
            this.setPosition(context, 55);
            // create_table receives the table name and a block whose body is block_0. The block is
            // created from the cached BlockBody with the current self.
            this.callSites[6].callIter(context, self, currentScope.getValueZeroDepthZeroOrNil(nil), this.getSymbol(runtime, 1, "schema_info"), RuntimeHelpers.createBlock(context, self, this.getBlockBody0(context)));
            this.setPosition(context, 59);
            // database[:schema_info] << {version: 0}. The inner site 9 builds the dataset and site
            // 8 inserts the hash into it.
            this.callSites[8].call(context, self, this.callSites[9].call(context, self, currentScope.getValueZeroDepthZeroOrNil(nil), this.getSymbol(runtime, 4, "schema_info")), RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 5, "version"), RubyFixnum.zero(runtime)));
        }

        this.setPosition(context, 62);
        // Sets schema_version to the :version of the first row, or to 0 when schema_info has no
        // rows. first is called on a fresh dataset twice: once for the test and once for the
        // value. Example: a stored version of 2 gives schema_version 2, so the guards below skip
        // steps 1 and 2 and run steps 3, 4 and 5.
        currentScope.setValueOneDepthZero(this.callSites[10].call(context, self, this.callSites[11].call(context, self, currentScope.getValueZeroDepthZeroOrNil(nil), this.getSymbol(runtime, 6, "schema_info"))).isTrue() ? this.callSites[12].call(context, self, this.callSites[13].call(context, self, this.callSites[14].call(context, self, currentScope.getValueZeroDepthZeroOrNil(nil), this.getSymbol(runtime, 7, "schema_info"))), this.getSymbol(runtime, 8, "version")) : RubyFixnum.zero(runtime));
        this.setPosition(context, 64);
        // Step 1 runs while schema_version < 1. Every guard compares against the value read once
        // above, not against what earlier steps write, so a database at version 0 goes through all
        // five steps in one pass.
        if (this.callSites[15].call(context, self, currentScope.getValueOneDepthZeroOrNil(nil), RubyFixnum.one(runtime)).isTrue()) {
            this.setPosition(context, 65);
            // Creates timelogs with the columns and the two indexes defined in block_1.
            this.callSites[16].callIter(context, self, currentScope.getValueZeroDepthZeroOrNil(nil), this.getSymbol(runtime, 9, "timelogs"), RuntimeHelpers.createBlock(context, self, this.getBlockBody1(context)));
            this.setPosition(context, 78);
            // Records version 1 only after create_table returns. If the table creation raises,
            // schema_info keeps the old number and the step is tried again on the next run.
            this.callSites[26].call(context, self, this.callSites[27].call(context, self, currentScope.getValueZeroDepthZeroOrNil(nil), this.getSymbol(runtime, 31, "schema_info")), RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 32, "version"), RubyFixnum.one(runtime)));
        }

        this.setPosition(context, 81);
        // Step 2 creates the categories table and then inserts two starting rows.
        if (this.callSites[28].call(context, self, currentScope.getValueOneDepthZeroOrNil(nil), RubyFixnum.two(runtime)).isTrue()) {
            this.setPosition(context, 82);
            // The block_2 body defines the categories columns, including the defaults for billable
            // and active.
            this.callSites[29].callIter(context, self, currentScope.getValueZeroDepthZeroOrNil(nil), this.getSymbol(runtime, 33, "categories"), RuntimeHelpers.createBlock(context, self, this.getBlockBody2(context)));
            this.setPosition(context, 89);
            IRubyObject categoriesDataset = this.callSites[35].call(context, self, currentScope.getValueZeroDepthZeroOrNil(nil), this.getSymbol(runtime, 45, "categories"));
            context.pollThreadEvents();
            // Inserts Personal with billable false, and below it Work with billable true. The
            // dataset is kept in a temporary so that the insert at site 34 goes to the very object
            // that site 35 built; the variable is reused for the second insert.
            this.callSites[34].call(context, self, categoriesDataset, RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 46, "name"), runtime.newStringShared(this.getByteList(3)), this.getSymbol(runtime, 47, "billable"), runtime.getFalse()));
            this.setPosition(context, 90);
            categoriesDataset = this.callSites[37].call(context, self, currentScope.getValueZeroDepthZeroOrNil(nil), this.getSymbol(runtime, 48, "categories"));
            context.pollThreadEvents();
            this.callSites[36].call(context, self, categoriesDataset, RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 49, "name"), runtime.newStringShared(this.getByteList(4)), this.getSymbol(runtime, 50, "billable"), runtime.getTrue()));
            this.setPosition(context, 91);
            // schema_info.update with no filter sets version on every row of the table, here to 2.
            // The same pattern records versions 3, 4 and 5 below.
            this.callSites[38].call(context, self, this.callSites[39].call(context, self, currentScope.getValueZeroDepthZeroOrNil(nil), this.getSymbol(runtime, 51, "schema_info")), RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 52, "version"), RubyFixnum.two(runtime)));
        }

        this.setPosition(context, 94);
        // Step 3 runs while schema_version < 3 and creates timelog_details as defined in block_3.
        if (this.callSites[40].call(context, self, currentScope.getValueOneDepthZeroOrNil(nil), RubyFixnum.three(runtime)).isTrue()) {
            this.setPosition(context, 95);
            this.callSites[41].callIter(context, self, currentScope.getValueZeroDepthZeroOrNil(nil), this.getSymbol(runtime, 53, "timelog_details"), RuntimeHelpers.createBlock(context, self, this.getBlockBody3(context)));
            this.setPosition(context, 103);
            this.callSites[47].call(context, self, this.callSites[48].call(context, self, currentScope.getValueZeroDepthZeroOrNil(nil), this.getSymbol(runtime, 67, "schema_info")), RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 68, "version"), RubyFixnum.three(runtime)));
        }

        this.setPosition(context, 106);
        // Step 4 creates report_filters and reports, opens the two model classes, and seeds eight
        // reports, each with one date filter.
        if (this.callSites[49].call(context, self, currentScope.getValueOneDepthZeroOrNil(nil), RubyFixnum.four(runtime)).isTrue()) {
            this.setPosition(context, 107);
            // The report_filters table has to exist before ReportFilter is opened, because the
            // model reads its table when the class is set up.
            this.callSites[50].callIter(context, self, currentScope.getValueZeroDepthZeroOrNil(nil), this.getSymbol(runtime, 69, "report_filters"), RuntimeHelpers.createBlock(context, self, this.getBlockBody4(context)));
            this.setPosition(context, 114);
            // Opens the ReportFilter model. This must happen before ReportFilter is used as a
            // constant on the next statements.
            this.class_0$RUBY$ReportFilter(context, self, Block.NULL_BLOCK);
            this.setPosition(context, 120);
            // yesterday_rf (slot 2) is built with new, so it is not stored until it is saved
            // further down. today_rf (slot 3), on the next statement, is built with create. Both
            // use filter_type date.
            currentScope.setValueTwoDepthZero(this.callSites[57].call(context, self, this.getConstant(context, "ReportFilter", 6), RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 79, "filter_type"), runtime.newStringShared(this.getByteList(5)), this.getSymbol(runtime, 80, "parameter"), runtime.newStringShared(this.getByteList(6)))));
            this.setPosition(context, 121);
            currentScope.setValueThreeDepthZero(this.callSites[58].call(context, self, this.getConstant(context, "ReportFilter", 7), RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 81, "filter_type"), runtime.newStringShared(this.getByteList(5)), this.getSymbol(runtime, 82, "parameter"), runtime.newStringShared(this.getByteList(7)))));
            this.setPosition(context, 123);
            // If yesterday_rf's parameter equals today, this warns with a message made of a space,
            // a cached number, fixed text and the filter's inspect output, and then raises with
            // byte list 10.
            if (this.callSites[59].call(context, self, this.callSites[60].call(context, self, currentScope.getValueTwoDepthZeroOrNil(nil)), runtime.newStringShared(this.getByteList(7))).isTrue()) {
                this.setPosition(context, 124);
                // The message is built with append on a new empty string, so each piece is turned
                // into a string with asString before it is joined.
                this.callSites[61].call(context, self, self, runtime.newString().append(runtime.newStringShared(this.getByteList(8))).append(this.getFixnum(runtime, 0, 125).asString()).append(runtime.newStringShared(this.getByteList(9))).append(this.callSites[62].call(context, self, currentScope.getValueTwoDepthZeroOrNil(nil)).asString()));
                this.setPosition(context, 125);
                this.callSites[63].call(context, self, self, runtime.newStringShared(this.getByteList(10)));
            }

            this.setPosition(context, 128);
            // Saves yesterday_rf, then repeats the same parameter check against the saved object,
            // using a slightly different warning prefix.
            this.callSites[64].call(context, self, currentScope.getValueTwoDepthZeroOrNil(nil));
            this.setPosition(context, 130);
            if (this.callSites[65].call(context, self, this.callSites[66].call(context, self, currentScope.getValueTwoDepthZeroOrNil(nil)), runtime.newStringShared(this.getByteList(7))).isTrue()) {
                this.setPosition(context, 131);
                this.callSites[67].call(context, self, self, runtime.newString().append(this.getFixnum(runtime, 1, 132).asString()).append(runtime.newStringShared(this.getByteList(11))).append(this.callSites[68].call(context, self, currentScope.getValueTwoDepthZeroOrNil(nil)).asString()));
                this.setPosition(context, 132);
                this.callSites[69].call(context, self, self, runtime.newStringShared(this.getByteList(10)));
            }

            this.setPosition(context, 136);
            // Creates reports with an id and a non-null name, then opens Report so that its
            // one_to_many association exists before any Report is created.
            this.callSites[70].callIter(context, self, currentScope.getValueZeroDepthZeroOrNil(nil), this.getSymbol(runtime, 83, "reports"), RuntimeHelpers.createBlock(context, self, this.getBlockBody5(context)));
            this.setPosition(context, 141);
            this.class_1$RUBY$Report(context, self, Block.NULL_BLOCK);
            this.setPosition(context, 145);
            // The today report: create it, save it, attach today_rf, then save again. Slots 4 to
            // 11 are written straight into the values array, which is the same array the scope
            // getters read.
            values[4] = this.callSites[75].call(context, self, this.getConstant(context, "Report", 11), RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 89, "name"), runtime.newStringShared(this.getByteList(12))));
            this.setPosition(context, 146);
            this.callSites[76].call(context, self, values[4]);
            this.setPosition(context, 147);
            // add_report_filter receives today_rf, taken from slot 3 of the scope.
            this.callSites[77].call(context, self, values[4], currentScope.getValueThreeDepthZeroOrNil(nil));
            this.setPosition(context, 148);
            this.callSites[78].call(context, self, values[4]);
            this.setPosition(context, 150);
            // The yesterday report attaches yesterday_rf and then checks the association three
            // times. It raises with byte list 14 if report_filters is not larger than 0, if its
            // size is not exactly 1 after saving, or if the first filter's parameter equals today.
            values[5] = this.callSites[79].call(context, self, this.getConstant(context, "Report", 12), RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 90, "name"), runtime.newStringShared(this.getByteList(13))));
            this.setPosition(context, 151);
            this.callSites[80].call(context, self, values[5]);
            this.setPosition(context, 152);
            this.callSites[81].call(context, self, values[5], currentScope.getValueTwoDepthZeroOrNil(nil));
            this.setPosition(context, 154);
            // The first check runs before the second save: it raises unless report_filters.size >
            // 0.
            if (!this.callSites[82].call(context, self, this.callSites[83].call(context, self, this.callSites[84].call(context, self, values[5])), RubyFixnum.zero(runtime)).isTrue()) {
                this.callSites[85].call(context, self, self, runtime.newStringShared(this.getByteList(14)));
            }

            this.setPosition(context, 155);
            this.callSites[86].call(context, self, values[5]);
            this.setPosition(context, 156);
            // After the save the association has to hold exactly one filter; any other count
            // raises.
            if (!this.callSites[87].call(context, self, this.callSites[88].call(context, self, this.callSites[89].call(context, self, values[5])), RubyFixnum.one(runtime)).isTrue()) {
                this.callSites[90].call(context, self, self, runtime.newStringShared(this.getByteList(14)));
            }

            this.setPosition(context, 157);
            // This reads report_filters.first.parameter and compares it with the today string that
            // today_rf uses.
            if (this.callSites[91].call(context, self, this.callSites[92].call(context, self, this.callSites[93].call(context, self, this.callSites[94].call(context, self, values[5]))), runtime.newStringShared(this.getByteList(7))).isTrue()) {
                this.callSites[95].call(context, self, self, runtime.newStringShared(this.getByteList(14)));
            }

            this.setPosition(context, 159);
            // The six remaining reports follow the same steps. Each gets a filter from
            // ReportFilter.create with filter_type date and its own parameter (this week, last
            // week, this month, last month, this year, last year). The inner create runs before
            // add_report_filter.
            values[6] = this.callSites[96].call(context, self, this.getConstant(context, "Report", 13), RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 91, "name"), runtime.newStringShared(this.getByteList(15))));
            this.setPosition(context, 160);
            this.callSites[97].call(context, self, values[6]);
            this.setPosition(context, 161);
            // A fresh ReportFilter is created for each report and passed straight to
            // add_report_filter. Unlike today_rf and yesterday_rf, it is not kept in a local.
            this.callSites[98].call(context, self, values[6], this.callSites[99].call(context, self, this.getConstant(context, "ReportFilter", 14), RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 92, "filter_type"), runtime.newStringShared(this.getByteList(5)), this.getSymbol(runtime, 93, "parameter"), runtime.newStringShared(this.getByteList(16)))));
            this.setPosition(context, 162);
            this.callSites[100].call(context, self, values[6]);
            this.setPosition(context, 164);
            values[7] = this.callSites[101].call(context, self, this.getConstant(context, "Report", 15), RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 94, "name"), runtime.newStringShared(this.getByteList(17))));
            this.setPosition(context, 165);
            this.callSites[102].call(context, self, values[7]);
            this.setPosition(context, 166);
            this.callSites[103].call(context, self, values[7], this.callSites[104].call(context, self, this.getConstant(context, "ReportFilter", 16), RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 95, "filter_type"), runtime.newStringShared(this.getByteList(5)), this.getSymbol(runtime, 96, "parameter"), runtime.newStringShared(this.getByteList(18)))));
            this.setPosition(context, 167);
            this.callSites[105].call(context, self, values[7]);
            this.setPosition(context, 169);
            values[8] = this.callSites[106].call(context, self, this.getConstant(context, "Report", 17), RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 97, "name"), runtime.newStringShared(this.getByteList(19))));
            this.setPosition(context, 170);
            this.callSites[107].call(context, self, values[8]);
            this.setPosition(context, 171);
            this.callSites[108].call(context, self, values[8], this.callSites[109].call(context, self, this.getConstant(context, "ReportFilter", 18), RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 98, "filter_type"), runtime.newStringShared(this.getByteList(5)), this.getSymbol(runtime, 99, "parameter"), runtime.newStringShared(this.getByteList(20)))));
            this.setPosition(context, 172);
            this.callSites[110].call(context, self, values[8]);
            this.setPosition(context, 174);
            values[9] = this.callSites[111].call(context, self, this.getConstant(context, "Report", 19), RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 100, "name"), runtime.newStringShared(this.getByteList(21))));
            this.setPosition(context, 175);
            this.callSites[112].call(context, self, values[9]);
            this.setPosition(context, 176);
            this.callSites[113].call(context, self, values[9], this.callSites[114].call(context, self, this.getConstant(context, "ReportFilter", 20), RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 101, "filter_type"), runtime.newStringShared(this.getByteList(5)), this.getSymbol(runtime, 102, "parameter"), runtime.newStringShared(this.getByteList(22)))));
            this.setPosition(context, 177);
            this.callSites[115].call(context, self, values[9]);
            this.setPosition(context, 179);
            values[10] = this.callSites[116].call(context, self, this.getConstant(context, "Report", 21), RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 103, "name"), runtime.newStringShared(this.getByteList(23))));
            this.setPosition(context, 180);
            this.callSites[117].call(context, self, values[10]);
            this.setPosition(context, 181);
            this.callSites[118].call(context, self, values[10], this.callSites[119].call(context, self, this.getConstant(context, "ReportFilter", 22), RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 104, "filter_type"), runtime.newStringShared(this.getByteList(5)), this.getSymbol(runtime, 105, "parameter"), runtime.newStringShared(this.getByteList(24)))));
            this.setPosition(context, 182);
            this.callSites[120].call(context, self, values[10]);
            this.setPosition(context, 184);
            values[11] = this.callSites[121].call(context, self, this.getConstant(context, "Report", 23), RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 106, "name"), runtime.newStringShared(this.getByteList(25))));
            this.setPosition(context, 185);
            this.callSites[122].call(context, self, values[11]);
            this.setPosition(context, 186);
            this.callSites[123].call(context, self, values[11], this.callSites[124].call(context, self, this.getConstant(context, "ReportFilter", 24), RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 107, "filter_type"), runtime.newStringShared(this.getByteList(5)), this.getSymbol(runtime, 108, "parameter"), runtime.newStringShared(this.getByteList(26)))));
            this.setPosition(context, 187);
            this.callSites[125].call(context, self, values[11]);
            this.setPosition(context, 189);
            // Version 4 is recorded only after all eight reports and their filters exist. A
            // failure before this point reruns the whole step next time, including the table
            // creation.
            this.callSites[126].call(context, self, this.callSites[127].call(context, self, currentScope.getValueZeroDepthZeroOrNil(nil), this.getSymbol(runtime, 109, "schema_info")), RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 110, "version"), RubyFixnum.four(runtime)));
        }

        this.setPosition(context, 193);
        IRubyObject result;
        // Step 5 runs while schema_version < 5. Its final update is the value __file__ returns.
        // When the stored version is already 5 or higher, no step runs and the result is nil.
        if (this.callSites[128].call(context, self, currentScope.getValueOneDepthZeroOrNil(nil), RubyFixnum.five(runtime)).isTrue()) {
            this.setPosition(context, 194);
            // alter_table on timelogs runs block_6, which calls add_column without a receiver
            // inside the block.
            this.callSites[129].callIter(context, self, currentScope.getValueZeroDepthZeroOrNil(nil), this.getSymbol(runtime, 111, "timelogs"), RuntimeHelpers.createBlock(context, self, this.getBlockBody6(context)));
            this.setPosition(context, 198);
            result = this.callSites[131].call(context, self, this.callSites[132].call(context, self, currentScope.getValueZeroDepthZeroOrNil(nil), this.getSymbol(runtime, 116, "schema_info")), RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 117, "version"), RubyFixnum.five(runtime)));
        } else {
            result = nil;
        }
        return result;
    }

    /**
     * Body of the schema_info block: a single integer column named version. The do/while loop only
     * repeats when a Ruby redo throws RedoJump, which restarts the body from the top; a normal
     * return leaves the loop.
     */
    public IRubyObject block_0$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject args) {
        Ruby runtime = context.getRuntime();

        do {
            try {
                this.setPosition(context, 56);
                return this.callSites[7].call(context, self, self, this.getSymbol(runtime, 2, "version"), this.getSymbol(runtime, 3, "integer"));
            } catch (JumpException.RedoJump redo) {
            }
        } while (true);
    }

    /**
     * Builds the BlockBody once and caches it in the field. The method-name string has to match
     * the public block method exactly, because the body is bound to it by that name. The arity is
     * -1 and the argument type is ZERO_ARGS, for a block that declares no parameters.
     */
    private BlockBody getBlockBody0(ThreadContext context) {
        return this.blockBody0 == null ? (this.blockBody0 = RuntimeHelpers.createCompiledBlockBody(context, this, "block_0$RUBY$__block__", -1, new String[0], false, BlockBody.ZERO_ARGS, true)) : this.blockBody0;
    }

    /**
     * Body of the timelogs block: a primary key id, then text, start_time, end_time,
     * duration_in_seconds, billable and category_id, all non-null, then indexes on start_time and
     * end_time. pollThreadEvents between statements lets pending events from other threads, such
     * as Thread#raise or kill, take effect.
     */
    public IRubyObject block_1$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject args) {
        Ruby runtime = context.getRuntime();

        do {
            try {
                this.setPosition(context, 66);
                this.callSites[17].call(context, self, self, this.getSymbol(runtime, 10, "id"));
                this.setPosition(context, 67);
                context.pollThreadEvents();
                this.callSites[18].call(context, self, self, this.getSymbol(runtime, 11, "text"), this.getSymbol(runtime, 12, "varchar"), RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 13, "null"), runtime.getFalse()));
                this.setPosition(context, 68);
                context.pollThreadEvents();
                this.callSites[19].call(context, self, self, this.getSymbol(runtime, 14, "start_time"), this.getSymbol(runtime, 15, "datetime"), RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 16, "null"), runtime.getFalse()));
                this.setPosition(context, 69);
                context.pollThreadEvents();
                this.callSites[20].call(context, self, self, this.getSymbol(runtime, 17, "end_time"), this.getSymbol(runtime, 18, "datetime"), RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 19, "null"), runtime.getFalse()));
                this.setPosition(context, 70);
                context.pollThreadEvents();
                this.callSites[21].call(context, self, self, this.getSymbol(runtime, 20, "duration_in_seconds"), this.getSymbol(runtime, 21, "integer"), RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 22, "null"), runtime.getFalse()));
                this.setPosition(context, 71);
                context.pollThreadEvents();
                this.callSites[22].call(context, self, self, this.getSymbol(runtime, 23, "billable"), this.getSymbol(runtime, 24, "boolean"), RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 25, "null"), runtime.getFalse()));
                this.setPosition(context, 72);
                context.pollThreadEvents();
                this.callSites[23].call(context, self, self, this.getSymbol(runtime, 26, "category_id"), this.getSymbol(runtime, 27, "integer"), RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 28, "null"), runtime.getFalse()));
                this.setPosition(context, 74);
                // The indexes come after the columns they cover, so both columns are already
                // defined when the index calls run.
                this.callSites[24].call(context, self, self, this.getSymbol(runtime, 29, "start_time"));
                this.setPosition(context, 75);
                return this.callSites[25].call(context, self, self, this.getSymbol(runtime, 30, "end_time"));
            } catch (JumpException.RedoJump redo) {
            }
        } while (true);
    }

    private BlockBody getBlockBody1(ThreadContext context) {
        return this.blockBody1 == null ? (this.blockBody1 = RuntimeHelpers.createCompiledBlockBody(context, this, "block_1$RUBY$__block__", -1, new String[0], false, BlockBody.ZERO_ARGS, true)) : this.blockBody1;
    }

    /**
     * Body of the categories block: id, a non-null varchar name, billable defaulting to false and
     * non-null, and active defaulting to true with no null constraint.
     */
    public IRubyObject block_2$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject args) {
        Ruby runtime = context.getRuntime();

        do {
            try {
                this.setPosition(context, 83);
                this.callSites[30].call(context, self, self, this.getSymbol(runtime, 34, "id"));
                this.setPosition(context, 84);
                context.pollThreadEvents();
                this.callSites[31].call(context, self, self, this.getSymbol(runtime, 35, "name"), this.getSymbol(runtime, 36, "varchar"), RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 37, "null"), runtime.getFalse()));
                this.setPosition(context, 85);
                context.pollThreadEvents();
                context.pollThreadEvents();
                // The options hash holds two pairs, default false and null false. The extra poll
                // is harmless, since it only checks for pending events.
                this.callSites[32].call(context, self, self, this.getSymbol(runtime, 38, "billable"), this.getSymbol(runtime, 39, "boolean"), RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 40, "default"), runtime.getFalse(), this.getSymbol(runtime, 41, "null"), runtime.getFalse()));
                this.setPosition(context, 86);
                context.pollThreadEvents();
                return this.callSites[33].call(context, self, self, this.getSymbol(runtime, 42, "active"), this.getSymbol(runtime, 43, "boolean"), RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 44, "default"), runtime.getTrue()));
            } catch (JumpException.RedoJump redo) {
            }
        } while (true);
    }

    private BlockBody getBlockBody2(ThreadContext context) {
        return this.blockBody2 == null ? (this.blockBody2 = RuntimeHelpers.createCompiledBlockBody(context, this, "block_2$RUBY$__block__", -1, new String[0], false, BlockBody.ZERO_ARGS, true)) : this.blockBody2;
    }

    /**
     * Body of the timelog_details block: id, then non-null text, start_time, end_time and
     * timelog_id. timelog_id is a plain integer column, with no foreign key declared here.
     */
    public IRubyObject block_3$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject args) {
        Ruby runtime = context.getRuntime();

        do {
            try {
                this.setPosition(context, 96);
                this.callSites[42].call(context, self, self, this.getSymbol(runtime, 54, "id"));
                this.setPosition(context, 97);
                context.pollThreadEvents();
                this.callSites[43].call(context, self, self, this.getSymbol(runtime, 55, "text"), this.getSymbol(runtime, 56, "text"), RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 57, "null"), runtime.getFalse()));
                this.setPosition(context, 98);
                context.pollThreadEvents();
                this.callSites[44].call(context, self, self, this.getSymbol(runtime, 58, "start_time"), this.getSymbol(runtime, 59, "datetime"), RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 60, "null"), runtime.getFalse()));
                this.setPosition(context, 99);
                context.pollThreadEvents();
                this.callSites[45].call(context, self, self, this.getSymbol(runtime, 61, "end_time"), this.getSymbol(runtime, 62, "datetime"), RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 63, "null"), runtime.getFalse()));
                this.setPosition(context, 100);
                context.pollThreadEvents();
                return this.callSites[46].call(context, self, self, this.getSymbol(runtime, 64, "timelog_id"), this.getSymbol(runtime, 65, "integer"), RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 66, "null"), runtime.getFalse()));
            } catch (JumpException.RedoJump redo) {
            }
        } while (true);
    }

    private BlockBody getBlockBody3(ThreadContext context) {
        return this.blockBody3 == null ? (this.blockBody3 = RuntimeHelpers.createCompiledBlockBody(context, this, "block_3$RUBY$__block__", -1, new String[0], false, BlockBody.ZERO_ARGS, true)) : this.blockBody3;
    }

    /**
     * Body of the report_filters block: id and a non-null filter_type varchar. parameter and
     * report_id are declared without null options.
     */
    public IRubyObject block_4$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject args) {
        Ruby runtime = context.getRuntime();

        do {
            try {
                this.setPosition(context, 108);
                this.callSites[51].call(context, self, self, this.getSymbol(runtime, 70, "id"));
                this.setPosition(context, 109);
                context.pollThreadEvents();
                this.callSites[52].call(context, self, self, this.getSymbol(runtime, 71, "filter_type"), this.getSymbol(runtime, 72, "varchar"), RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 73, "null"), runtime.getFalse()));
                this.setPosition(context, 110);
                this.callSites[53].call(context, self, self, this.getSymbol(runtime, 74, "parameter"), this.getSymbol(runtime, 75, "varchar"));
                this.setPosition(context, 111);
                return this.callSites[54].call(context, self, self, this.getSymbol(runtime, 76, "report_id"), this.getSymbol(runtime, 77, "integer"));
            } catch (JumpException.RedoJump redo) {
            }
        } while (true);
    }

    private BlockBody getBlockBody4(ThreadContext context) {
        return this.blockBody4 == null ? (this.blockBody4 = RuntimeHelpers.createCompiledBlockBody(context, this, "block_4$RUBY$__block__", -1, new String[0], false, BlockBody.ZERO_ARGS, true)) : this.blockBody4;
    }

    /**
     * Defines ReportFilter as a subclass of Sequel::Model, or reopens it if it already exists, and
     * runs its body with the class as self. The body declares a many_to_one association named
     * reports. preCompiledClass enters the class frame, and the finally leaves it even if the body
     * raises.
     */
    public IRubyObject class_0$RUBY$ReportFilter(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        // If Sequel is a module, Model is read from it as a constant. Otherwise Model is obtained
        // through call site 55 with Sequel as the argument.
        RubyClass superClass = RuntimeHelpers.prepareSuperClass(runtime, RuntimeHelpers.checkIsModule(this.getConstant(context, "Sequel", 3)) instanceof RubyModule ? ((RubyModule) this.getConstant(context, "Sequel", 4)).fastGetConstantFrom("Model") : this.callSites[55].call(context, self, this.getConstant(context, "Sequel", 5)));
        // The class is placed in the namespace of the current scope, here the top level. A rerun
        // of step 4 in the same runtime reopens the class rather than defining a second one.
        RubyClass clazz = RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetClassUnder("ReportFilter", superClass);
        context.preCompiledClass(clazz, new String[0]);
        // Locals in the class body start as nil, just as in the top-level scope.
        Arrays.fill(context.getCurrentScope().getValues(), nil);

        try {
            this.setPosition(context, 115);
            return this.callSites[56].call(context, clazz, clazz, this.getSymbol(runtime, 78, "reports"));
        } finally {
            context.postCompiledClass();
        }
    }

    /**
     * Array-argument form of the class body. checkArgumentCount raises ArgumentError unless
     * exactly zero arguments are passed, then the call goes to the block form.
     */
    public IRubyObject class_0$RUBY$ReportFilter(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.class_0$RUBY$ReportFilter(context, self, block);
    }

    /**
     * Body of the reports block: an id primary key and a non-null varchar name.
     */
    public IRubyObject block_5$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject args) {
        Ruby runtime = context.getRuntime();

        do {
            try {
                this.setPosition(context, 137);
                this.callSites[71].call(context, self, self, this.getSymbol(runtime, 84, "id"));
                this.setPosition(context, 138);
                context.pollThreadEvents();
                return this.callSites[72].call(context, self, self, this.getSymbol(runtime, 85, "name"), this.getSymbol(runtime, 86, "varchar"), RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 87, "null"), runtime.getFalse()));
            } catch (JumpException.RedoJump redo) {
            }
        } while (true);
    }

    private BlockBody getBlockBody5(ThreadContext context) {
        return this.blockBody5 == null ? (this.blockBody5 = RuntimeHelpers.createCompiledBlockBody(context, this, "block_5$RUBY$__block__", -1, new String[0], false, BlockBody.ZERO_ARGS, true)) : this.blockBody5;
    }

    /**
     * Defines or reopens Report under Sequel::Model in the same way as ReportFilter. Its body
     * declares one_to_many report_filters, which provides the report_filters and add_report_filter
     * calls used in step 4.
     */
    public IRubyObject class_1$RUBY$Report(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        RubyClass superClass = RuntimeHelpers.prepareSuperClass(runtime, RuntimeHelpers.checkIsModule(this.getConstant(context, "Sequel", 8)) instanceof RubyModule ? ((RubyModule) this.getConstant(context, "Sequel", 9)).fastGetConstantFrom("Model") : this.callSites[73].call(context, self, this.getConstant(context, "Sequel", 10)));
        RubyClass clazz = RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetClassUnder("Report", superClass);
        context.preCompiledClass(clazz, new String[0]);
        Arrays.fill(context.getCurrentScope().getValues(), nil);

        try {
            this.setPosition(context, 142);
            return this.callSites[74].call(context, clazz, clazz, this.getSymbol(runtime, 88, "report_filters"));
        } finally {
            context.postCompiledClass();
        }
    }

    public IRubyObject class_1$RUBY$Report(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.class_1$RUBY$Report(context, self, block);
    }

    /**
     * Body of the step 5 block: adds a non-null text column named details to timelogs, with its
     * default taken from byte list 27.
     */
    public IRubyObject block_6$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject args) {
        Ruby runtime = context.getRuntime();

        do {
            try {
                this.setPosition(context, 195);
                context.pollThreadEvents();
                return this.callSites[130].call(context, self, self, this.getSymbol(runtime, 112, "details"), this.getSymbol(runtime, 113, "text"), RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 114, "null"), runtime.getFalse(), this.getSymbol(runtime, 115, "default"), runtime.newStringShared(this.getByteList(27))));
            } catch (JumpException.RedoJump redo) {
            }
        } while (true);
    }

    private BlockBody getBlockBody6(ThreadContext context) {
        return this.blockBody6 == null ? (this.blockBody6 = RuntimeHelpers.createCompiledBlockBody(context, this, "block_6$RUBY$__block__", -1, new String[0], false, BlockBody.ZERO_ARGS, true)) : this.blockBody6;
    }

    /**
     * Array-argument form of the script body. It accepts zero arguments only and is the form that
     * load calls.
     */
    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.__file__(context, self, block);
    }

    /**
     * Runs the whole migration. preLoad sets up a top-level scope whose twelve local names map, in
     * order, onto the slots __file__ uses. postLoad in the finally restores the context whether
     * the migration returns normally or raises.
     */
    public IRubyObject load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        try {
            // The order of this array fixes the slot indexes. Reordering it would change which
            // local each getValue and values[n] access in __file__ refers to.
            RuntimeHelpers.preLoad(context, (new String[]{"database", "schema_version", "yesterday_rf", "today_rf", "today", "yesterday", "this_week", "last_week", "this_month", "last_month", "this_year", "last_year"}));
            return this.__file__(context, self, args, block);
        } finally {
            RuntimeHelpers.postLoad(context);
        }
    }

    /**
     * Standalone launch: builds a fresh Ruby runtime whose ARGV holds the Java arguments and runs
     * the migration with the runtime's top-level self. Any Ruby exception from the migration
     * propagates out of main.
     */
    public static void main(String[] args) {
        migrate_database script = new migrate_database();
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        // Each call to main builds its own runtime, so the model classes and loaded libraries are
        // not shared with any other runtime.
        Ruby ruby = Ruby.newInstance(config);
        script.load(ruby.getCurrentContext(), ruby.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }

    /**
     * Records the Ruby source file and position for errors and warnings. Each statement above
     * calls this before its own calls, so a raise reports the statement that caused it.
     */
    private static void setPosition(ThreadContext context, int line) {
        context.setFileAndLine("src/migrate_database.rb", line);
    }

    /**
     * Reads the static table below; the valid indexes are 0 to 27.
     */
    private static final ByteList getByteList(int i) {
        return byteLists[i];
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * String literals of the script, reached through getByteList. Index 5 is the date filter_type
     * shared by every filter. Index 7 is the today parameter, used for today_rf and in the
     * yesterday checks. Indexes 10 and 14 are the raise messages, and 12, 13, 15, 17, 19, 21, 23
     * and 25 are the report names.
     */
    private static final ByteList byteLists[] = new ByteList[28];

    static {
        // The entries are assigned in no particular order, but every index from 0 to 27 is set
        // once, so no getByteList call receives a null.
        byteLists[23] = ByteList.create("Date is this year");
        byteLists[13] = ByteList.create("Date is yesterday");
        byteLists[26] = ByteList.create("last year");
        byteLists[5] = ByteList.create("date");
        byteLists[4] = ByteList.create("Work");
        byteLists[2] = ByteList.create("Schema info does not exist, creating");
        byteLists[8] = ByteList.create(" ");
        byteLists[24] = ByteList.create("this year");
        byteLists[22] = ByteList.create("last month");
        byteLists[18] = ByteList.create("last week");
        byteLists[15] = ByteList.create("Date is this week");
        byteLists[20] = ByteList.create("this month");
        byteLists[10] = ByteList.create("Failed to correctly create assoicated  filter for yesterday");
        byteLists[16] = ByteList.create("this week");
        byteLists[7] = ByteList.create("today");
        byteLists[9] = ByteList.create(" Failed to correctly create assoicated  filter for yesterday: ");
        byteLists[11] = ByteList.create("  Failed to correctly create assoicated  filter for yesterday: ");
        byteLists[17] = ByteList.create("Date is last week");
        byteLists[6] = ByteList.create("yesterday");
        byteLists[25] = ByteList.create("Date is last year");
        byteLists[14] = ByteList.create("Failed to correctly save assoicated   filter for yesterday");
        byteLists[12] = ByteList.create("Date is today");
        byteLists[19] = ByteList.create("Date is this month");
        byteLists[21] = ByteList.create("Date is last month");
        byteLists[1] = ByteList.create("Migrating database");
        byteLists[3] = ByteList.create("Personal");
        byteLists[0] = ByteList.create("sequel_model");
        byteLists[27] = ByteList.create("");
    }

}
