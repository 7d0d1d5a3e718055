/*
 * Sets up the Ruby load path and the Java classpath for a program running on JRuby, and reports
 * positions against "src/spec_manifest.rb". The script body __file__ requires java. It then adds
 * every extension-less entry under the script's directory to $LOAD_PATH through a cached block,
 * and requires resolver. After that it asks Monkeybars::Resolver.run_location twice to choose
 * which jars and directories to add. Call sites, constant slots and the string table are built
 * once and addressed by fixed index, so the static initializer and constructor run before load,
 * which wraps __file__ in the runtime's pre- and post-load steps.
 */
package src;

import org.jruby.Ruby;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubyModule;
import org.jruby.RubyRegexp;
import org.jruby.RubyString;
import org.jruby.anno.JRubyMethod;
import org.jruby.ast.executable.AbstractScript;
import org.jruby.exceptions.JumpException;
import org.jruby.javasupport.util.RuntimeHelpers;
import org.jruby.runtime.Arity;
import org.jruby.runtime.Block;
import org.jruby.runtime.BlockBody;
import org.jruby.runtime.CallSite;
import org.jruby.runtime.ThreadContext;
import org.jruby.runtime.builtin.IRubyObject;
import org.jruby.util.ByteList;

/**
 * Runs as a loadable script: load or main drives __file__, which reaches every Ruby call through
 * the inherited call-site and constant tables filled in the constructor.
 */
public class spec_manifest extends AbstractScript {
    /**
     * Set in the constructor by loading this class by name; a failure there is rethrown unchecked.
     */
    private final Class scriptClass;
    /**
     * Regexp for a trailing extension, built on the first block call and reused for every later
     * directory.
     */
    private RubyRegexp pathExtensionRegexp;
    /**
     * Block body for the directory filter, created on first request by getDirectoryFilterBlockBody
     * and then shared by later requests.
     */
    private BlockBody directoryFilterBody;
    private static final ByteList[] byteLists;
    static {
        // Holds each string literal the script hands to Ruby, indexed 0 to 20 through getByteList;
        // every index used in __file__ must stay inside this array.
        byteLists = new ByteList[21];
        byteLists[0] = ByteList.create("java");
        byteLists[1] = ByteList.create("/**");
        byteLists[2] = ByteList.create("resolver");
        byteLists[3] = ByteList.create("../lib/java/monkeybars-0.6.4.jar");
        byteLists[4] = ByteList.create("monkeybars");
        byteLists[5] = ByteList.create("application_controller");
        byteLists[6] = ByteList.create("application_view");
        byteLists[7] = ByteList.create("rubygems");
        byteLists[8] = ByteList.create("../lib/java/jruby-complete.jar");
        byteLists[9] = ByteList.create("../lib/java/jdic/jdic.jar");
        byteLists[10] = ByteList.create("../lib/java/jdbc_adapter_internal.jar");
        byteLists[11] = ByteList.create("../lib/java/swingx-0.9.3.jar");
        byteLists[12] = ByteList.create("../lib/java/swing-layout-1.0.3.jar");
        byteLists[13] = ByteList.create("../lib/java/jxlayer.jar");
        byteLists[14] = ByteList.create("../build/classes");
        byteLists[15] = ByteList.create("../package/bin");
        byteLists[16] = ByteList.create("/../lib/java");
        byteLists[17] = ByteList.create("/../../lib/java");
        byteLists[18] = ByteList.create("file:");
        byteLists[19] = ByteList.create("");
        byteLists[20] = ByteList.create("/../lib/ruby");
    }
    
    public spec_manifest() {
        super();
        try {
            scriptClass = Class.forName("src.spec_manifest");
        this.filename = "src/spec_manifest.rb";
          // Fills 53 call sites by index, and each index fixes the method that a getCallSite(i)
          // below dispatches, for example 1 is each, 2 is glob and 20 is run_location. Renumbering
          // here without changing __file__ sends calls to the wrong method.
          callSites = this.setFunctionalCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setFunctionalCallSite(this.setCallSite(this.setFunctionalCallSite(this.setFunctionalCallSite(this.setFunctionalCallSite(this.setFunctionalCallSite(this.setFunctionalCallSite(this.setCallSite(this.setFunctionalCallSite(this.setFunctionalCallSite(this.setFunctionalCallSite(this.setFunctionalCallSite(this.setFunctionalCallSite(this.setCallSite(this.setFunctionalCallSite(this.setFunctionalCallSite(this.setFunctionalCallSite(this.setFunctionalCallSite(this.setFunctionalCallSite(this.setCallSite(this.setFunctionalCallSite(this.setFunctionalCallSite(this.setFunctionalCallSite(this.setFunctionalCallSite(this.setFunctionalCallSite(this.setFunctionalCallSite(this.setFunctionalCallSite(this.setFunctionalCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setFunctionalCallSite(this.setFunctionalCallSite(this.setFunctionalCallSite(this.setFunctionalCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setCallSite(new CallSite[53],52,"dirname"),51,"+"),50,"expand_path"),49,"<<"),48,"dirname"),47,"+"),46,"expand_path"),45,"gsub"),44,"<<"),43,"==="),42,"Resolver"),41,"IN_JAR_FILE"),40,"Resolver"),39,"Resolver"),38,"dirname"),37,"+"),36,"expand_path"),35,"<<"),34,"add_to_classpath"),33,"add_to_classpath"),32,"add_to_classpath"),31,"add_to_classpath"),30,"add_to_classpath"),29,"add_to_classpath"),28,"add_to_classpath"),27,"add_to_classpath"),26,"==="),25,"Resolver"),24,"IN_FILE_SYSTEM"),23,"Resolver"),22,"Resolver"),21,"Resolver"),20,"run_location"),19,"require"),18,"require"),17,"require"),16,"require"),15,"add_to_classpath"),14,"==="),13,"Resolver"),12,"IN_FILE_SYSTEM"),11,"Resolver"),10,"Resolver"),9,"Resolver"),8,"run_location"),7,"require"),6,"<<"),5,"dirname"),4,"+"),3,"expand_path"),2,"glob"),1,"each"),0,"require");
            // Reserves 42 constant-cache slots, matching the getConstant indices 0 through 41 used
            // in __file__.
            this.initConstants(42);
        } catch(Throwable t) {
        // Any failure, checked or unchecked, leaves the constructor as is through rethrow.
        throw rethrow(t);
        }
    }
    
    @JRubyMethod(name="__file__", frame=true, required=0, optional=0, rest = false)
    public IRubyObject __file__(final ThreadContext context, final IRubyObject self, final Block block) {
      final Ruby runtime = context.getRuntime();
      final IRubyObject nil = runtime.getNil();
      setPosition(context,0);
      getCallSite(0).call(context, self, self, runtime.newStringShared(getByteList(0)));
      setPosition(context,3);
      getCallSite(1).callIter(context, self, getCallSite(2).call(context, self, getConstant(context,"Dir",0), getCallSite(3).call(context, self, getConstant(context,"File",1), getCallSite(4).call(context, self, getCallSite(5).call(context, self, getConstant(context,"File",2), RubyString.newString(runtime, this.filename)), runtime.newStringShared(getByteList(1))))), RuntimeHelpers.createBlock(context, self, getDirectoryFilterBlockBody(context)));
      setPosition(context,13);
      getCallSite(7).call(context, self, self, runtime.newStringShared(getByteList(2)));
      setPosition(context,15);
      // Resolves Monkeybars::Resolver, using a direct constant lookup when Monkeybars is a module,
      // and asks it for run_location. This first answer only decides whether the monkeybars jar is
      // added.
      final IRubyObject initialRunLocation = getCallSite(8).call(context, self, RuntimeHelpers.checkIsModule(getConstant(context,"Monkeybars",3)) instanceof RubyModule ? (((RubyModule)getConstant(context,"Monkeybars",4))).fastGetConstantFrom("Resolver") : getCallSite(9).call(context, self, getConstant(context,"Monkeybars",5)));
      // Gives the runtime a chance to act on pending thread events after the call.
      context.pollThreadEvents();
      setPosition(context,16);
      // Tests Monkeybars::Resolver::IN_FILE_SYSTEM === initialRunLocation the way a case/when
      // branch matches, so the constant's === method decides rather than plain equality.
      if (RuntimeHelpers.invokeEqqForCaseWhen(RuntimeHelpers.checkIsModule(RuntimeHelpers.checkIsModule(getConstant(context,"Monkeybars",6)) instanceof RubyModule ? (((RubyModule)getConstant(context,"Monkeybars",7))).fastGetConstantFrom("Resolver") : getCallSite(10).call(context, self, getConstant(context,"Monkeybars",8))) instanceof RubyModule ? (((RubyModule)(RuntimeHelpers.checkIsModule(getConstant(context,"Monkeybars",9)) instanceof RubyModule ? (((RubyModule)getConstant(context,"Monkeybars",10))).fastGetConstantFrom("Resolver") : getCallSite(11).call(context, self, getConstant(context,"Monkeybars",11)))).fastGetConstantFrom("IN_FILE_SYSTEM")) : getCallSite(12).call(context, self, RuntimeHelpers.checkIsModule(getConstant(context,"Monkeybars",12)) instanceof RubyModule ? (((RubyModule)getConstant(context,"Monkeybars",13))).fastGetConstantFrom("Resolver") : getCallSite(13).call(context, self, getConstant(context,"Monkeybars",14))), initialRunLocation, getCallSite(14), context, self).isTrue()) {
          setPosition(context,17);
          // The jar path is passed as a relative string, unchanged.
          getCallSite(15).call(context, self, self, runtime.newStringShared(getByteList(3)));
      }
      setPosition(context,20);
      // These requires run only after the optional jar step above, so in the file-system case the
      // jar has already been added when monkeybars is required.
      getCallSite(16).call(context, self, self, runtime.newStringShared(getByteList(4)));
      setPosition(context,21);
      getCallSite(17).call(context, self, self, runtime.newStringShared(getByteList(5)));
      setPosition(context,22);
      getCallSite(18).call(context, self, self, runtime.newStringShared(getByteList(6)));
      setPosition(context,36);
      getCallSite(19).call(context, self, self, runtime.newStringShared(getByteList(7)));
      setPosition(context,38);
      // Asks run_location again after the requires. This second value chooses between the
      // file-system and jar setups below, and a location matching neither adds nothing in this
      // section.
      final IRubyObject runLocation = getCallSite(20).call(context, self, RuntimeHelpers.checkIsModule(getConstant(context,"Monkeybars",15)) instanceof RubyModule ? (((RubyModule)getConstant(context,"Monkeybars",16))).fastGetConstantFrom("Resolver") : getCallSite(21).call(context, self, getConstant(context,"Monkeybars",17)));
      context.pollThreadEvents();
      setPosition(context,39);
      // Same === test against IN_FILE_SYSTEM, now with the second run location.
      if (RuntimeHelpers.invokeEqqForCaseWhen(RuntimeHelpers.checkIsModule(RuntimeHelpers.checkIsModule(getConstant(context,"Monkeybars",18)) instanceof RubyModule ? (((RubyModule)getConstant(context,"Monkeybars",19))).fastGetConstantFrom("Resolver") : getCallSite(22).call(context, self, getConstant(context,"Monkeybars",20))) instanceof RubyModule ? (((RubyModule)(RuntimeHelpers.checkIsModule(getConstant(context,"Monkeybars",21)) instanceof RubyModule ? (((RubyModule)getConstant(context,"Monkeybars",22))).fastGetConstantFrom("Resolver") : getCallSite(23).call(context, self, getConstant(context,"Monkeybars",23)))).fastGetConstantFrom("IN_FILE_SYSTEM")) : getCallSite(24).call(context, self, RuntimeHelpers.checkIsModule(getConstant(context,"Monkeybars",24)) instanceof RubyModule ? (((RubyModule)getConstant(context,"Monkeybars",25))).fastGetConstantFrom("Resolver") : getCallSite(25).call(context, self, getConstant(context,"Monkeybars",26))), runLocation, getCallSite(26), context, self).isTrue()) {
          setPosition(context,40);
          // Adds the runtime and library jars, then two class directories, each as the relative
          // path string given.
          getCallSite(27).call(context, self, self, runtime.newStringShared(getByteList(8)));
          setPosition(context,41);
          getCallSite(28).call(context, self, self, runtime.newStringShared(getByteList(9)));
          setPosition(context,42);
          getCallSite(29).call(context, self, self, runtime.newStringShared(getByteList(10)));
          setPosition(context,43);
          getCallSite(30).call(context, self, self, runtime.newStringShared(getByteList(11)));
          setPosition(context,44);
          getCallSite(31).call(context, self, self, runtime.newStringShared(getByteList(12)));
          setPosition(context,45);
          getCallSite(32).call(context, self, self, runtime.newStringShared(getByteList(13)));
          setPosition(context,46);
          getCallSite(33).call(context, self, self, runtime.newStringShared(getByteList(14)));
          setPosition(context,47);
          getCallSite(34).call(context, self, self, runtime.newStringShared(getByteList(15)));
          setPosition(context,48);
          // Appends the expanded "src/../lib/java"; from working directory /opt/app this is
          // /opt/app/lib/java.
          getCallSite(35).call(context, self, RuntimeHelpers.getGlobalVariable(runtime, "$LOAD_PATH"), getCallSite(36).call(context, self, getConstant(context,"File",27), getCallSite(37).call(context, self, getCallSite(38).call(context, self, getConstant(context,"File",28), RubyString.newString(runtime, this.filename)), runtime.newStringShared(getByteList(16)))));
      } else {
          setPosition(context,49);
          // Otherwise tests IN_JAR_FILE === runLocation in the same case/when manner.
          if (RuntimeHelpers.invokeEqqForCaseWhen(RuntimeHelpers.checkIsModule(RuntimeHelpers.checkIsModule(getConstant(context,"Monkeybars",29)) instanceof RubyModule ? (((RubyModule)getConstant(context,"Monkeybars",30))).fastGetConstantFrom("Resolver") : getCallSite(39).call(context, self, getConstant(context,"Monkeybars",31))) instanceof RubyModule ? (((RubyModule)(RuntimeHelpers.checkIsModule(getConstant(context,"Monkeybars",32)) instanceof RubyModule ? (((RubyModule)getConstant(context,"Monkeybars",33))).fastGetConstantFrom("Resolver") : getCallSite(40).call(context, self, getConstant(context,"Monkeybars",34)))).fastGetConstantFrom("IN_JAR_FILE")) : getCallSite(41).call(context, self, RuntimeHelpers.checkIsModule(getConstant(context,"Monkeybars",35)) instanceof RubyModule ? (((RubyModule)getConstant(context,"Monkeybars",36))).fastGetConstantFrom("Resolver") : getCallSite(42).call(context, self, getConstant(context,"Monkeybars",37))), runLocation, getCallSite(43), context, self).isTrue()) {
              setPosition(context,50);
              // Goes one level higher with "src/../../lib/java" (from /opt/app this gives
              // /opt/lib/java), then gsub removes every "file:" substring from the expanded path
              // before it is appended.
              getCallSite(44).call(context, self, RuntimeHelpers.getGlobalVariable(runtime, "$LOAD_PATH"), getCallSite(45).call(context, self, getCallSite(46).call(context, self, getConstant(context,"File",38), getCallSite(47).call(context, self, getCallSite(48).call(context, self, getConstant(context,"File",39), RubyString.newString(runtime, this.filename)), runtime.newStringShared(getByteList(17)))), runtime.newStringShared(getByteList(18)), runtime.newStringShared(getByteList(19))));
          }
      }
      setPosition(context,53);
      // Runs whichever branch was taken: appends the expanded "src/../lib/ruby" (/opt/app/lib/ruby
      // from /opt/app) and returns what << returns, which becomes the result of load.
      return getCallSite(49).call(context, self, RuntimeHelpers.getGlobalVariable(runtime, "$LOAD_PATH"), getCallSite(50).call(context, self, getConstant(context,"File",40), getCallSite(51).call(context, self, getCallSite(52).call(context, self, getConstant(context,"File",41), RubyString.newString(runtime, this.filename)), runtime.newStringShared(getByteList(20)))));
    }
    
    // Adds each globbed entry without a file extension to $LOAD_PATH.
    public IRubyObject block_0$RUBY$__block__(final ThreadContext context, final IRubyObject self, final IRubyObject directory) {
      final Ruby runtime = context.getRuntime();
      IRubyObject result = runtime.getNil();
      context.getCurrentScope();
      IRubyObject nil = runtime.getNil();
      // The loop repeats only when a redo jump is caught, which re-runs the body for the same
      // directory; a normal pass breaks out after one run.
      while (true) {
        try {
          {
            setPosition(context,4);
            if (this.pathExtensionRegexp == null) pathExtensionRegexp = RubyRegexp.newRegexp(runtime, "\\.\\w+$", 0);
            // "/opt/app/src/main.rb" matches, so the result is nil and it is skipped, while
            // "/opt/app/src/models" is appended. Only the name's ending is checked, so a directory
            // named "lib.old" or "v1.2" also matches and is skipped.
            result = (RuntimeHelpers.match3(pathExtensionRegexp, directory, context).isTrue()) ? nil : getCallSite(6).call(context, self, RuntimeHelpers.getGlobalVariable(runtime, "$LOAD_PATH"), directory);
            break;
          }
        } catch(JumpException.RedoJump rj) {}
      }
      return result;
    }
    
    /**
     * Returns the cached body or creates it with one parameter, directory. The body is bound to
     * the block method by the string name given, so renaming block_0$RUBY$__block__ breaks the
     * binding.
     */
    private BlockBody getDirectoryFilterBlockBody(final ThreadContext context) {
      BlockBody body = directoryFilterBody;
      if (body != null) return body;
      body = RuntimeHelpers.createCompiledBlockBody(context, this, "block_0$RUBY$__block__", 1, RuntimeHelpers.constructStringArray("directory"), false, BlockBody.ARRAY, true);
      directoryFilterBody = body;
      return body;
    }
    
    /**
     * Array-argument entry used by load: raises an argument error unless args is empty, then runs
     * the fixed-arity script body.
     */
    public IRubyObject __file__(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
      final Ruby runtime = context.getRuntime();
      Arity.checkArgumentCount(runtime, args, 0, 0);
      return __file__(context, self, block);
    }
    
    /**
     * Brackets the run with preLoad and postLoad. postLoad runs after success and also in the
     * catch before the throwable propagates, so the runtime's load state is restored either way.
     */
    public IRubyObject load(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
      try {
      RuntimeHelpers.preLoad(context, new String [] {});
      final IRubyObject load_result = __file__(context, self, args, block);
      RuntimeHelpers.postLoad(context);
      return load_result;
      } catch (Throwable t) {
        RuntimeHelpers.postLoad(context);
        throw t;
      }
    }
    
    /**
     * Standalone entry: builds a new runtime with the command-line args as ARGV, then loads the
     * script with the top-level self and no block.
     */
    public static void main(String[] args) {
      spec_manifest script = new spec_manifest();
      final RubyInstanceConfig config = new RubyInstanceConfig();
      config.setArgv(args);
      final Ruby ruby = Ruby.newInstance(config);
      script.load(ruby.getCurrentContext(),ruby.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }
    
    /**
     * Records the current position within src/spec_manifest.rb for backtraces and errors; the
     * numbers passed from __file__ refer to that Ruby file.
     */
    private static void setPosition(ThreadContext context, int position) {
      context.setFileAndLine("src/spec_manifest.rb", position);
    }
    
    /**
     * Plain array access, so an index outside 0 to 20 throws ArrayIndexOutOfBoundsException.
     */
    private final static ByteList getByteList(int i) {
        return byteLists[i];
    }
    
    // Rethrows the given throwable unchanged, without wrapping checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
}
