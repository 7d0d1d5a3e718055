/*
 * Implements a Ruby LicenseManager singleton class on the JRuby runtime, whose Ruby methods are
 * Java methods bound to Ruby names in the class body. Loading the script requires four libraries,
 * then defines the class, the PUBLIC_KEY constant and the methods. License text flows one way:
 * make_key formats user details with data_string and signs them with the private key in
 * generate_signed_text. Reading flows the other way: decrypt_text Base64-decodes and RSA-decrypts
 * with the public key, then validate_license or license_to_hash walks the plain text line by line.
 * The instance variables @public_key, @private_key, @encoded_key and @expiration_date carry state
 * between calls, and private_key_path= must run before any signing.
 */
package src;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyArray;
import org.jruby.RubyBoolean;
import org.jruby.RubyClass;
import org.jruby.RubyFixnum;
import org.jruby.RubyHash;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubyModule;
import org.jruby.RubyRegexp;
import org.jruby.RubyString;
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

/**
 * Each Ruby method body, block and rescue clause is a separate Java method here, and the methods
 * share locals through the ThreadContext's current DynamicScope rather than Java variables.
 */
public class license_manager extends AbstractScript {
    private final Class scriptClass;
    /**
     * The five patterns are built lazily on the first line the validation block sees and then
     * reused for every later line and call on this script object.
     */
    private RubyRegexp nameRegex;
    private RubyRegexp emailRegex;
    private RubyRegexp companyRegex;
    private RubyRegexp licenseVersionRegex;
    private RubyRegexp expirationRegex;
    /**
     * Block bodies are cached after their getters build them, so repeated calls to
     * validate_license and license_to_hash reuse one body each.
     */
    private BlockBody validateLicenseBlockBody;
    private BlockBody licenseToHashBlockBody;
    /**
     * String literals indexed 0 to 29, all filled by the static initializer and read through
     * getByteList; each use wraps them with newStringShared.
     */
    private static final ByteList[]byteLists=new ByteList[30];
    /**
     * Any Throwable from setup, including a missing class in Class.forName, is rethrown unchecked
     * through rethrow$, so the constructor declares no checked exceptions.
     */
    public license_manager(){try{
    this.scriptClass=Class.forName("src.license_manager");
    this.filename="src/license_manager.rb";
    // The nested setters fill a 105-slot array, each storing a call site at its index for the
    // method name beside it, so getCallSite(n) below invokes that name. Functional sites serve
    // self calls such as require and raise, and the variable site at 12 serves the bare
    // private_key_path call in initialize.
    this.callSites=
setFunctionalCallSite(
setFunctionalCallSite(
setFunctionalCallSite(
setFunctionalCallSite(
setFunctionalCallSite(
setFunctionalCallSite(
setFunctionalCallSite(
setCallSite(
setFunctionalCallSite(
setFunctionalCallSite(
setFunctionalCallSite(
setFunctionalCallSite(
setVariableCallSite(
setCallSite(
setFunctionalCallSite(
setFunctionalCallSite(
setFunctionalCallSite(
setFunctionalCallSite(
setCallSite(
setCallSite(
setCallSite(
setFunctionalCallSite(
setFunctionalCallSite(
setCallSite(
setCallSite(
setCallSite(
setCallSite(
setFunctionalCallSite(
setCallSite(
setCallSite(
setCallSite(
setCallSite(
setCallSite(
setFunctionalCallSite(
setCallSite(
setCallSite(
setCallSite(
setCallSite(
setCallSite(
setCallSite(
setCallSite(
setCallSite(
setCallSite(
setCallSite(
setCallSite(
setCallSite(
setCallSite(
setCallSite(
setCallSite(
setCallSite(
setCallSite(
setCallSite(
setCallSite(
setCallSite(
setCallSite(
setCallSite(
setCallSite(
setCallSite(
setCallSite(
setCallSite(
setCallSite(
setCallSite(
setCallSite(
setCallSite(
setCallSite(
setCallSite(
setCallSite(
setFunctionalCallSite(
setCallSite(
setCallSite(
setFunctionalCallSite(
setFunctionalCallSite(
setCallSite(
setCallSite(
setCallSite(
setCallSite(
setCallSite(
setCallSite(
setCallSite(
setVariableCallSite(
setFunctionalCallSite(
setCallSite(
setCallSite(
setCallSite(
setCallSite(
setCallSite(
setCallSite(
setCallSite(
setCallSite(
setVariableCallSite(
setCallSite(
setCallSite(
setCallSite(
setCallSite(
setCallSite(
setFunctionalCallSite(
setFunctionalCallSite(
setFunctionalCallSite(
setFunctionalCallSite(
setCallSite(
setFunctionalCallSite(
setFunctionalCallSite(
setFunctionalCallSite(
setFunctionalCallSite(
setCallSite(
new CallSite[105],
104,"info"),
103,"JavaLang"),
102,"ArrayIndexOutOfBoundsException"),
101,"JavaLang"),
100,"JavaLang"),
99,"info"),
98,"JavaxCrypto"),
97,"BadPaddingException"),
96,"JavaxCrypto"),
95,"JavaxCrypto"),
94,"public_decrypt"),
93,"decode64"),
92,"to_s"),
91,"strip"),
90,"intern"),
89,"[]="),
88,"[]="),
87,"gsub!"),
86,"downcase"),
85,"split"),
84,"empty?"),
83,"strip!"),
82,"split"),
81,"each"),
80,"decrypt_text"),
79,"private"),
78,"[]"),
77,"<<"),
76,"[]"),
75,"[]"),
74,"[]"),
73,"[]"),
72,"debug"),
71,"data_string"),
70,"generate_signed_text"),
69,"encode64"),
68,"private_encrypt"),
67,"validate_license"),
66,"first"),
65,"warn"),
64,"strftime"),
63,"today"),
62,"<"),
61,"to_i"),
60,"to_i"),
59,"to_i"),
58,"new"),
57,"split"),
56,"split"),
55,"[]"),
54,"strip"),
53,"==="),
52,">"),
51,"split"),
50,"[]"),
49,"to_i"),
48,"split"),
47,"[]"),
46,"strip"),
45,"split"),
44,"[]"),
43,"to_i"),
42,"==="),
41,"==="),
40,"==="),
39,"==="),
38,"split"),
37,"each"),
36,"nil?"),
35,"inspect"),
34,"info"),
33,"decrypt_text"),
32,"nil?"),
31,"backtrace"),
30,"fatal"),
29,"fatal"),
28,"fatal"),
27,"valid_license_text?"),
26,"info"),
25,"read"),
24,"info"),
23,"exists?"),
22,"valid_license_text?"),
21,"raise"),
20,"nil?"),
19,"nil?"),
18,"read"),
17,"PKey"),
16,"RSA"),
15,"PKey"),
14,"PKey"),
13,"new"),
12,"private_key_path"),
11,"PKey"),
10,"RSA"),
9,"PKey"),
8,"PKey"),
7,"new"),
6,"attr_accessor"),
5,"attr_reader"),
4,"include"),
3,"require"),
2,"require"),
1,"require"),
0,"require");
    // Seven symbol slots back getSymbol indexes 0 to 6, from expiration_date through the hash keys
    // used by data_string.
    initSymbols(7);
    // Each getConstant call has its own cache slot, 0 to 57, so the same name looked up in several
    // places, such as LOGGER or Java, takes several slots.
    initConstants(58);
    }catch(Throwable undeclared$){throw rethrow$(undeclared$);}}private static final void setPosition(ThreadContext context,int position){context.setFileAndLine("src/license_manager.rb",position);}@JRubyMethod(name="__file__",frame=true,required=0,optional=0,rest = false)public IRubyObject __file__(ThreadContext context,IRubyObject self,Block block){final Ruby runtime;
    final IRubyObject nil;
    nil=(runtime=context.getRuntime()).getNil();
    // setPosition keeps the Ruby file name and position on the context so backtraces and warnings
    // point into license_manager.rb; the four calls that follow require singleton, openssl, base64
    // and date in that order.
    setPosition(context,0);
    getCallSite(0).call(context,self,self,runtime.newStringShared(getByteList(0)));
    setPosition(context,2);
    getCallSite(1).call(context,self,self,runtime.newStringShared(getByteList(1)));
    setPosition(context,3);
    getCallSite(2).call(context,self,self,runtime.newStringShared(getByteList(2)));
    setPosition(context,4);
    getCallSite(3).call(context,self,self,runtime.newStringShared(getByteList(3)));
    setPosition(context,6);
    // The class body runs only after the requires, because it includes Singleton and later methods
    // use OpenSSL, Base64 and Date.
    return class_0$RUBY$LicenseManager(context,self,Block.NULL_BLOCK);}public IRubyObject class_0$RUBY$LicenseManager(ThreadContext context,IRubyObject self,Block block){final Ruby runtime;
    final IRubyObject nil;
    nil=(runtime=context.getRuntime()).getNil();
    DynamicScope currentScope;
    (currentScope=context.getCurrentScope()).getValues();
    final RubyClass rc;
    // Opens LicenseManager in the lexical namespace, creating it without an explicit superclass
    // the first time and reopening it after that; the matching postCompiledClass in the finally
    // clause pops the class scope even if a definition throws.
    context.preCompiledClass(rc=RuntimeHelpers.prepareClassNamespace(context,nil).defineOrGetClassUnder("LicenseManager",null),new String[0]);
    DynamicScope currentScope1;
    // Resets the class body's scope slots to nil so no stale values leak into it.
    Arrays.fill((currentScope1=context.getCurrentScope()).getValues(),nil);
    try{setPosition(context,7);
    // Including Singleton makes instances come from LicenseManager.instance, so the instance
    // variables below act as process-wide state.
    getCallSite(4).call(context,rc,rc,getConstant(context,"Singleton",0));
    setPosition(context,9);
    // The PEM public key that initialize turns into @public_key; decrypt_text can only read text
    // signed by the matching private key.
    context.setConstantInCurrent("PUBLIC_KEY",runtime.newStringShared(getByteList(4)));
    setPosition(context,20);
    getCallSite(5).call(context,rc,rc,getSymbol(runtime,0,"expiration_date"));
    setPosition(context,21);
    // Only the reader from this accessor matters later: initialize calls it, and the explicit
    // private_key_path= defined below replaces the writer.
    getCallSite(6).call(context,rc,rc,getSymbol(runtime,1,"private_key_path"));
    setPosition(context,23);
    // Each def binds a Ruby name to the Java method named next; the string array lists local
    // variable names, then come arity, required and optional counts, where arity -2 for make_key
    // and data_string admits one or two arguments. FRAME_AND_SCOPE goes to the methods whose
    // blocks or rescue helpers read locals from the shared DynamicScope.
    RuntimeHelpers.def(context,rc,this,"initialize","method__1$RUBY$initialize",new String[0],0,0,0,-1,CallConfiguration.FRAME_AND_DUMMY_SCOPE);
    setPosition(context,31);
    RuntimeHelpers.def(context,rc,this,"encoded_key=","method__2$RUBY$encoded_key_equal_",RuntimeHelpers.constructStringArray("key"),1,1,0,-1,CallConfiguration.FRAME_ONLY);
    setPosition(context,35);
    RuntimeHelpers.def(context,rc,this,"private_key_path=","method__3$RUBY$private_key_path_equal_",RuntimeHelpers.constructStringArray("private_key_path"),1,1,0,-1,CallConfiguration.FRAME_AND_DUMMY_SCOPE);
    setPosition(context,40);
    RuntimeHelpers.def(context,rc,this,"expiration_date","method__4$RUBY$expiration_date",new String[0],0,0,0,-1,CallConfiguration.FRAME_ONLY);
    setPosition(context,48);
    RuntimeHelpers.def(context,rc,this,"valid_license_file?","method__5$RUBY$valid_license_file_p_",RuntimeHelpers.constructStringArray("license_key_file","e"),1,1,0,-1,CallConfiguration.FRAME_AND_SCOPE);
    setPosition(context,64);
    RuntimeHelpers.def(context,rc,this,"license_can_expire?","method__8$RUBY$license_can_expire_p_",new String[0],0,0,0,-1,CallConfiguration.FRAME_ONLY);
    setPosition(context,68);
    RuntimeHelpers.def(context,rc,this,"validate_license","method__9$RUBY$validate_license",RuntimeHelpers.constructStringArray("text","valid","message","plain_text"),1,1,0,-1,CallConfiguration.FRAME_AND_SCOPE);
    setPosition(context,113);
    RuntimeHelpers.def(context,rc,this,"valid_license_text?","method__12$RUBY$valid_license_text_p_",RuntimeHelpers.constructStringArray("text"),1,1,0,-1,CallConfiguration.FRAME_ONLY);
    setPosition(context,117);
    RuntimeHelpers.def(context,rc,this,"generate_signed_text","method__13$RUBY$generate_signed_text",RuntimeHelpers.constructStringArray("data","encrypted_data","encoded_data"),1,1,0,-1,CallConfiguration.FRAME_AND_DUMMY_SCOPE);
    setPosition(context,122);
    RuntimeHelpers.def(context,rc,this,"make_key","method__14$RUBY$make_key",RuntimeHelpers.constructStringArray("user_details","expires","key"),-2,1,1,-1,CallConfiguration.FRAME_AND_DUMMY_SCOPE);
    setPosition(context,128);
    RuntimeHelpers.def(context,rc,this,"data_string","method__15$RUBY$data_string",RuntimeHelpers.constructStringArray("user_details","expires","s"),-2,1,1,-1,CallConfiguration.FRAME_ONLY);
    setPosition(context,138);
    // The argument-free private call changes the default visibility, so license_to_hash and
    // decrypt_text become private while every method defined above stays public.
    getCallSite(79).call(context,rc,rc);
    setPosition(context,140);
    RuntimeHelpers.def(context,rc,this,"license_to_hash","method__16$RUBY$license_to_hash",RuntimeHelpers.constructStringArray("text","plain_text","h"),1,1,0,-1,CallConfiguration.FRAME_AND_SCOPE);
    setPosition(context,154);
    // The class body's value, and therefore the value of loading the file, is the result of this
    // last definition.
    return RuntimeHelpers.def(context,rc,this,"decrypt_text","method__17$RUBY$decrypt_text",RuntimeHelpers.constructStringArray("text","decoded_data","e"),1,1,0,-1,CallConfiguration.FRAME_AND_SCOPE);
    }
    finally{context.postCompiledClass();}}@JRubyMethod(name="initialize",frame=true,required=0,optional=0,rest = false)public IRubyObject method__1$RUBY$initialize(ThreadContext context,IRubyObject self,Block block){final Ruby runtime;
    final IRubyObject nil;
    nil=(runtime=context.getRuntime()).getNil();
    // Builds OpenSSL::PKey::RSA.new(PUBLIC_KEY); each nested test resolves OpenSSL, PKey and RSA
    // as module constants directly and falls back to a :: method call on a receiver that is not a
    // module.
    setPosition(context,24);
    RuntimeHelpers.setInstanceVariable(getCallSite(7).call(context,self,RuntimeHelpers.checkIsModule(RuntimeHelpers.checkIsModule(getConstant(context,"OpenSSL",1)) instanceof RubyModule?((RubyModule)getConstant(context,"OpenSSL",2)).fastGetConstantFrom("PKey"):getCallSite(8).call(context,self,getConstant(context,"OpenSSL",3))) instanceof RubyModule?((RubyModule)(RuntimeHelpers.checkIsModule(getConstant(context,"OpenSSL",4)) instanceof RubyModule?((RubyModule)getConstant(context,"OpenSSL",5)).fastGetConstantFrom("PKey"):getCallSite(9).call(context,self,getConstant(context,"OpenSSL",6)))).fastGetConstantFrom("RSA"):getCallSite(10).call(context,self,RuntimeHelpers.checkIsModule(getConstant(context,"OpenSSL",7)) instanceof RubyModule?((RubyModule)getConstant(context,"OpenSSL",8)).fastGetConstantFrom("PKey"):getCallSite(11).call(context,self,getConstant(context,"OpenSSL",9))),getConstant(context,"PUBLIC_KEY",10)),self,"@public_key");
    setPosition(context,25);
    context.pollThreadEvents();
    // @expiration_date starts nil, which makes expiration_date decrypt the license on its first
    // call and makes license_can_expire? false until then.
    RuntimeHelpers.setInstanceVariable(nil,self,"@expiration_date");
    setPosition(context,26);
    // The reader returns the still unset @private_key_path, so this stores nil and @private_key
    // stays unset until private_key_path= is called.
    RuntimeHelpers.setInstanceVariable(getCallSite(12).call(context,self,self),self,"@private_key_path");
    setPosition(context,27);
    context.pollThreadEvents();
    // @encoded_key stays nil until encoded_key= or valid_license_file? supplies license text. The
    // array-argument overloads after each method check the argument count and forward to the
    // fixed-arity form.
    return RuntimeHelpers.setInstanceVariable(nil,self,"@encoded_key");}public IRubyObject method__1$RUBY$initialize(ThreadContext context,IRubyObject self,IRubyObject[]args,Block block){Arity.checkArgumentCount(context.getRuntime(),args,0,0);
    return method__1$RUBY$initialize(context,self,block);}@JRubyMethod(name="encoded_key=",frame=true,required=1,optional=0,rest = false)public IRubyObject method__2$RUBY$encoded_key_equal_(ThreadContext context,IRubyObject self,IRubyObject keyArg,Block block){final Ruby runtime;
    final IRubyObject nil;
    nil=(runtime=context.getRuntime()).getNil();
    final IRubyObject key;
    key=keyArg;
    setPosition(context,32);
    // Stores the encoded text as given without decoding it; decoding happens later, when
    // expiration_date or validation runs.
    return RuntimeHelpers.setInstanceVariable(key,self,"@encoded_key");}public IRubyObject method__2$RUBY$encoded_key_equal_(ThreadContext context,IRubyObject self,IRubyObject[]args,Block block){Arity.checkArgumentCount(context.getRuntime(),args,1,1);
    return method__2$RUBY$encoded_key_equal_(context,self,args[0],block);}@JRubyMethod(name="private_key_path=",frame=true,required=1,optional=0,rest = false)public IRubyObject method__3$RUBY$private_key_path_equal_(ThreadContext context,IRubyObject self,IRubyObject privateKeyPathArg,Block block){final Ruby runtime;
    final IRubyObject nil;
    nil=(runtime=context.getRuntime()).getNil();
    final IRubyObject private_key_path;
    private_key_path=privateKeyPathArg;
    setPosition(context,36);
    // The path is stored before the file is read, so if File.read or key parsing raises,
    // @private_key_path already holds the new path while @private_key keeps its old value.
    RuntimeHelpers.setInstanceVariable(private_key_path,self,"@private_key_path");
    setPosition(context,37);
    // Reads the PEM file and builds OpenSSL::PKey::RSA from it into @private_key, which
    // generate_signed_text needs; the setter returns that key object.
    return RuntimeHelpers.setInstanceVariable(getCallSite(13).call(context,self,RuntimeHelpers.checkIsModule(RuntimeHelpers.checkIsModule(getConstant(context,"OpenSSL",11)) instanceof RubyModule?((RubyModule)getConstant(context,"OpenSSL",12)).fastGetConstantFrom("PKey"):getCallSite(14).call(context,self,getConstant(context,"OpenSSL",13))) instanceof RubyModule?((RubyModule)(RuntimeHelpers.checkIsModule(getConstant(context,"OpenSSL",14)) instanceof RubyModule?((RubyModule)getConstant(context,"OpenSSL",15)).fastGetConstantFrom("PKey"):getCallSite(15).call(context,self,getConstant(context,"OpenSSL",16)))).fastGetConstantFrom("RSA"):getCallSite(16).call(context,self,RuntimeHelpers.checkIsModule(getConstant(context,"OpenSSL",17)) instanceof RubyModule?((RubyModule)getConstant(context,"OpenSSL",18)).fastGetConstantFrom("PKey"):getCallSite(17).call(context,self,getConstant(context,"OpenSSL",19))),getCallSite(18).call(context,self,getConstant(context,"File",20),private_key_path)),self,"@private_key");}public IRubyObject method__3$RUBY$private_key_path_equal_(ThreadContext context,IRubyObject self,IRubyObject[]args,Block block){Arity.checkArgumentCount(context.getRuntime(),args,1,1);
    return method__3$RUBY$private_key_path_equal_(context,self,args[0],block);}@JRubyMethod(name="expiration_date",frame=true,required=0,optional=0,rest = false)public IRubyObject method__4$RUBY$expiration_date(ThreadContext context,IRubyObject self,Block block){final Ruby runtime;
    final IRubyObject nil;
    nil=(runtime=context.getRuntime()).getNil();
    setPosition(context,41);
    // Work happens only while @expiration_date is nil; once it holds a date, the value is returned
    // directly on every later call.
    if(getCallSite(19).call(context,self,RuntimeHelpers.getInstanceVariable(self,runtime,"@expiration_date")).isTrue()){
    setPosition(context,42);
    // With no license text there is nothing to decrypt, so raise with a String message throws a
    // RuntimeError to the caller.
    if(getCallSite(20).call(context,self,RuntimeHelpers.getInstanceVariable(self,runtime,"@encoded_key")).isTrue())
    getCallSite(21).call(context,self,self,runtime.newStringShared(getByteList(5)));
    setPosition(context,43);
    // The boolean from valid_license_text? is discarded; the call matters because the validation
    // block assigns @expiration_date whenever it parses an Expiration line. A license with no such
    // line leaves it nil, so every call repeats the decryption.
    getCallSite(22).call(context,self,self,RuntimeHelpers.getInstanceVariable(self,runtime,"@encoded_key"));
    setPosition(context,44);
    return RuntimeHelpers.getInstanceVariable(self,runtime,"@expiration_date");}
    return RuntimeHelpers.getInstanceVariable(self,runtime,"@expiration_date");}public IRubyObject method__4$RUBY$expiration_date(ThreadContext context,IRubyObject self,IRubyObject[]args,Block block){Arity.checkArgumentCount(context.getRuntime(),args,0,0);
    return method__4$RUBY$expiration_date(context,self,block);}@JRubyMethod(name="valid_license_file?",frame=true,required=1,optional=0,rest = false)public IRubyObject method__5$RUBY$valid_license_file_p_(ThreadContext context,IRubyObject self,IRubyObject licenseKeyFileArg,Block block){final Ruby runtime;
    final IRubyObject nil;
    nil=(runtime=context.getRuntime()).getNil();
    DynamicScope locals;
    Arrays.fill((locals=context.getCurrentScope()).getValues(),nil);
    // The path goes into scope slot 0 so the rescue helper, which works in the same scope, can
    // read it.
    locals.setValueZeroDepthZero(licenseKeyFileArg);
    setPosition(context,49);
    // A path for which File.exists? is false returns false at once, without logging and without
    // touching @encoded_key.
    if(getCallSite(23).call(context,self,getConstant(context,"File",21),locals.getValueZeroDepthZeroOrNil(nil)).isTrue()){
    setPosition(context,51);
    return rescue_1$RUBY$__rescue___6(context,self,licenseKeyFileArg,block);}
    RubyBoolean rb=runtime.getFalse();
    context.pollThreadEvents();
    return rb;}public IRubyObject rescue_1$RUBY$__rescue___6(ThreadContext context,IRubyObject self,IRubyObject licenseKeyFileArg,Block block){final Ruby runtime;
    final IRubyObject nil;
    nil=(runtime=context.getRuntime()).getNil();
    DynamicScope currentScope;
    (currentScope=context.getCurrentScope()).getValues();
    final IRubyObject lastException;
    // The current $! is saved and restored on every exit, so a handled error here does not leak
    // into the caller's $!.
    lastException=RuntimeHelpers.getErrorInfo(runtime);
    // The loop exists for retry: a RetryJump from the rescue clause restarts the protected body
    // from the top.
    while(true){
        IRubyObject rubyResult;
        try{setPosition(context,52);
            // Logs at info level the prefix from byteLists 6 followed by the path from scope slot
            // 0.
            getCallSite(24).call(context,self,getConstant(context,"LOGGER",22),runtime.newString().append(runtime.newStringShared(getByteList(6))).append(currentScope.getValueZeroDepthZeroOrNil(nil).asString()));
            setPosition(context,53);
            // The raw file content is stored before validation, so @encoded_key holds it even if
            // decryption then fails, and expiration_date can reuse it.
            RuntimeHelpers.setInstanceVariable(getCallSite(25).call(context,self,getConstant(context,"File",23),currentScope.getValueZeroDepthZeroOrNil(nil)),self,"@encoded_key");
            setPosition(context,54);
            getCallSite(26).call(context,self,getConstant(context,"LOGGER",24),runtime.newStringShared(getByteList(7)));
            setPosition(context,55);
            // The result is valid_license_text? on the stored content, true or false.
            rubyResult=getCallSite(27).call(context,self,self,RuntimeHelpers.getInstanceVariable(self,runtime,"@encoded_key"));
        }catch(JumpException.FlowControlException x){RuntimeHelpers.setErrorInfo(runtime,lastException);
            // Control-flow jumps such as break or return pass through untouched after $! is
            // restored.
            throw x;}
        catch(Exception ex){try{if(RuntimeHelpers.isJavaExceptionHandled(ex,RuntimeHelpers.constructObjectArray(runtime.getClass("StandardError")),runtime,context,self).isTrue())
            {RuntimeHelpers.storeExceptionInErrorInfo(ex,context);
            // Only exceptions matching StandardError reach the handler, which returns false;
            // anything else is rethrown.
            rubyResult=rescue_line_56_7(context,self,licenseKeyFileArg,block);
            RuntimeHelpers.clearErrorInfo(context);}
            else 
            throw ex;}
        catch(JumpException.RetryJump fje){continue;}
        catch(JumpException.FlowControlException x){RuntimeHelpers.setErrorInfo(runtime,lastException);
            throw x;}}
        RuntimeHelpers.setErrorInfo(runtime,lastException);
        return rubyResult;}
        }

    public IRubyObject rescue_line_56_7(ThreadContext context,IRubyObject self,IRubyObject licenseKeyFileArg,Block block){final Ruby runtime;
    final IRubyObject nil;
    nil=(runtime=context.getRuntime()).getNil();
    DynamicScope currentScope;
    (currentScope=context.getCurrentScope()).getValues();
    // The exception from $! goes into scope slot 1, the local named e.
    currentScope.setValueOneDepthZero(RuntimeHelpers.getGlobalVariable(runtime,"$!"));
    setPosition(context,57);
    // Three fatal log entries follow: a fixed message, the exception itself and its backtrace.
    getCallSite(28).call(context,self,getConstant(context,"LOGGER",25),runtime.newStringShared(getByteList(8)));
    setPosition(context,58);
    getCallSite(29).call(context,self,getConstant(context,"LOGGER",26),currentScope.getValueOneDepthZeroOrNil(nil));
    setPosition(context,59);
    getCallSite(30).call(context,self,getConstant(context,"LOGGER",27),getCallSite(31).call(context,self,currentScope.getValueOneDepthZeroOrNil(nil)));
    setPosition(context,60);
    // Any rescued error makes the file check answer false, the same as a missing file.
    RubyBoolean rb=runtime.getFalse();
    context.pollThreadEvents();
    return rb;}public IRubyObject method__5$RUBY$valid_license_file_p_(ThreadContext context,IRubyObject self,IRubyObject[]args,Block block){Arity.checkArgumentCount(context.getRuntime(),args,1,1);
    return method__5$RUBY$valid_license_file_p_(context,self,args[0],block);}@JRubyMethod(name="license_can_expire?",frame=true,required=0,optional=0,rest = false)public IRubyObject method__8$RUBY$license_can_expire_p_(ThreadContext context,IRubyObject self,Block block){final Ruby runtime;
    final IRubyObject nil;
    nil=(runtime=context.getRuntime()).getNil();
    setPosition(context,65);
    // Answers !@expiration_date.nil? from the instance variable alone, so it stays false until
    // expiration_date or a validation has parsed an Expiration line; it never decrypts anything
    // itself.
    return RuntimeHelpers.negate(getCallSite(32).call(context,self,RuntimeHelpers.getInstanceVariable(self,runtime,"@expiration_date")),runtime);}public IRubyObject method__8$RUBY$license_can_expire_p_(ThreadContext context,IRubyObject self,IRubyObject[]args,Block block){Arity.checkArgumentCount(context.getRuntime(),args,0,0);
    return method__8$RUBY$license_can_expire_p_(context,self,block);}@JRubyMethod(name="validate_license",frame=true,required=1,optional=0,rest = false)public IRubyObject method__9$RUBY$validate_license(ThreadContext context,IRubyObject self,IRubyObject textArg,Block block){final Ruby runtime;
    final IRubyObject nil;
    nil=(runtime=context.getRuntime()).getNil();
    DynamicScope locals;
    Arrays.fill((locals=context.getCurrentScope()).getValues(),nil);
    // Scope slots hold text, valid, message and plain_text in that order; the validation block
    // reaches slots 1 and 2 through its captured scope.
    locals.setValueZeroDepthZero(textArg);
    setPosition(context,69);
    // The license starts valid with the message "Valid license key", and only failing lines in the
    // block change these two slots.
    RubyBoolean rb=runtime.getTrue();
    context.pollThreadEvents();
    locals.setValueOneDepthZero(rb);
    setPosition(context,70);
    locals.setValueTwoDepthZero(runtime.newStringShared(getByteList(9)));
    setPosition(context,72);
    // plain_text is nil when decrypt_text rescued a padding or index error.
    locals.setValueThreeDepthZero(getCallSite(33).call(context,self,self,locals.getValueZeroDepthZeroOrNil(nil)));
    setPosition(context,73);
    getCallSite(34).call(context,self,getConstant(context,"LOGGER",28),runtime.newString().append(runtime.newStringShared(getByteList(10))).append(getCallSite(35).call(context,self,locals.getValueThreeDepthZeroOrNil(nil)).asString()));
    setPosition(context,74);
    // Text that did not decrypt yields [false, "License is invalid or corrupt"] at once, before
    // any line is checked.
    if(getCallSite(36).call(context,self,locals.getValueThreeDepthZeroOrNil(nil)).isTrue()){
    RubyBoolean rb1=runtime.getFalse();
    context.pollThreadEvents();
    return RubyArray.newArrayNoCopy(runtime,RuntimeHelpers.constructObjectArray(rb1,runtime.newStringShared(getByteList(11))));}
    setPosition(context,76);
    // Splits the plain text on newlines and runs the validation block on each line; the block
    // writes its verdict into this method's valid and message slots.
    getCallSite(37).callIter(context,self,getCallSite(38).call(context,self,locals.getValueThreeDepthZeroOrNil(nil),runtime.newStringShared(getByteList(12))),RuntimeHelpers.createBlock(context,self,getValidateLicenseBlockBody(context)));
    setPosition(context,109);
    // Only an invalid result logs a warning, with the message wrapped in single quotes.
    if(!locals.getValueOneDepthZeroOrNil(nil).isTrue())
    getCallSite(65).call(context,self,getConstant(context,"LOGGER",34),runtime.newString().append(runtime.newStringShared(getByteList(20))).append(locals.getValueTwoDepthZeroOrNil(nil).asString()).append(runtime.newStringShared(getByteList(21))));
    setPosition(context,110);
    // Returns [valid, message]; when several lines fail, the message from the last failing line
    // wins, while valid stays false.
    return RubyArray.newArrayNoCopy(runtime,RuntimeHelpers.constructObjectArray(locals.getValueOneDepthZeroOrNil(nil),locals.getValueTwoDepthZeroOrNil(nil)));}
    // Checks one line of the decrypted license; a too old license version or a past expiration date marks it invalid
    public IRubyObject block_0$RUBY$__block__(ThreadContext context,IRubyObject self,IRubyObject lineArg){final Ruby runtime;
    final IRubyObject nil;
    nil=(runtime=context.getRuntime()).getNil();
    final DynamicScope locals;
    final IRubyObject[]values=(locals=context.getCurrentScope()).getValues();
    // Every block slot is reset to nil before the line is stored, so values such as year, month
    // and day from an earlier line never carry over.
    Arrays.fill(values,locals.setValueThreeDepthZero(locals.setValueTwoDepthZero(locals.setValueOneDepthZero(locals.setValueZeroDepthZero(nil)))));
    locals.setValueZeroDepthZero(lineArg);
    // The loop lets a redo rerun the block body with the same line.
    while(true){
        try{setPosition(context,77);
                final IRubyObject line;
                line=locals.getValueZeroDepthZeroOrNil(nil);
                context.pollThreadEvents();
                setPosition(context,78);
                if(nameRegex==null)
                nameRegex=RubyRegexp.newRegexp(runtime,"^Name:",0);
                IRubyObject result;
                // Name, Email and Company lines match first and are accepted without checks; the
                // patterns test in a fixed order and a line takes only the first branch it
                // matches.
                if(RuntimeHelpers.invokeEqqForCaseWhen(nameRegex,line,getCallSite(39),context,self).isTrue()){
                result=nil;
                context.pollThreadEvents();}
                else{setPosition(context,80);
                if(emailRegex==null)
                emailRegex=RubyRegexp.newRegexp(runtime,"^Email:",0);
                if(RuntimeHelpers.invokeEqqForCaseWhen(emailRegex,line,getCallSite(40),context,self).isTrue()){
                result=nil;
                context.pollThreadEvents();}
                else{setPosition(context,82);
                if(companyRegex==null)
                companyRegex=RubyRegexp.newRegexp(runtime,"^Company:",0);
                if(RuntimeHelpers.invokeEqqForCaseWhen(companyRegex,line,getCallSite(41),context,self).isTrue()){
                result=nil;
                context.pollThreadEvents();}
                else{setPosition(context,84);
                if(licenseVersionRegex==null)
                licenseVersionRegex=RubyRegexp.newRegexp(runtime,"^License Version:",0);
                if(RuntimeHelpers.invokeEqqForCaseWhen(licenseVersionRegex,line,getCallSite(42),context,self).isTrue()){
                setPosition(context,85);
                // Takes the major license version: split on ":", element 1, strip, split on ".",
                // element 0, to_i. "License Version: 3.1" gives " 3.1", then "3.1", then "3", then
                // 3.
                locals.setValueOneDepthZero(getCallSite(43).call(context,self,getCallSite(44).call(context,self,getCallSite(45).call(context,self,getCallSite(46).call(context,self,getCallSite(47).call(context,self,getCallSite(48).call(context,self,locals.getValueZeroDepthZeroOrNil(nil),runtime.newStringShared(getByteList(13))),RubyFixnum.one(runtime))),runtime.newStringShared(getByteList(14))),RubyFixnum.zero(runtime))));
                setPosition(context,86);
                // The app's major version comes from the version constant the same way; "4.0.2"
                // gives 4.
                locals.setValueTwoDepthZero(getCallSite(49).call(context,self,getCallSite(50).call(context,self,getCallSite(51).call(context,self,getConstant(context,"JOTBOT_VERSION",29),runtime.newStringShared(getByteList(14))),RubyFixnum.zero(runtime))));
                setPosition(context,88);
                // Only an app major version greater than the license's fails, so license 3 with
                // app 4 is invalid while license 3 with app 3 or 2 passes.
                if(getCallSite(52).call(context,self,locals.getValueTwoDepthZeroOrNil(nil),locals.getValueOneDepthZeroOrNil(nil)).isTrue()){
                setPosition(context,89);
                DynamicScope nextCapturedScope;
                RubyBoolean rb;
                nextCapturedScope=locals.getNextCapturedScope();
                rb=runtime.getFalse();
                context.pollThreadEvents();
                // Writes false into slot 1 of the enclosing validate_license scope, its valid
                // local.
                nextCapturedScope.setValueOneDepthZero(rb);
                setPosition(context,90);
                // The message names both major versions and becomes validate_license's message and
                // this line's block result.
                result=locals.getNextCapturedScope().setValueTwoDepthZero(runtime.newString().append(runtime.newStringShared(getByteList(15))).append(locals.getValueOneDepthZeroOrNil(nil).asString()).append(runtime.newStringShared(getByteList(16))).append(getConstant(context,"JOTBOT_VERSION",30).asString()));}
                else
                result=nil;}
                else{setPosition(context,92);
                if(expirationRegex==null)
                expirationRegex=RubyRegexp.newRegexp(runtime,"^Expiration:",0);
                if(RuntimeHelpers.invokeEqqForCaseWhen(expirationRegex,line,getCallSite(53),context,self).isTrue()){
                setPosition(context,93);
                // The expiration text is the stripped part after the first colon, expected in
                // year-month-day form.
                locals.setValueThreeDepthZero(getCallSite(54).call(context,self,getCallSite(55).call(context,self,getCallSite(56).call(context,self,locals.getValueZeroDepthZeroOrNil(nil),runtime.newStringShared(getByteList(13))),RubyFixnum.one(runtime))));
                setPosition(context,94);
                RubyArray array;
                // Splits the date on "-" and assigns the pieces to year, month and day in slots 4
                // to 6; missing pieces become nil.
                array=RuntimeHelpers.ensureMultipleAssignableRubyArray(RuntimeHelpers.aryToAry(getCallSite(57).call(context,self,locals.getValueThreeDepthZeroOrNil(nil),runtime.newStringShared(getByteList(17)))),runtime,true);
                values[4]=RuntimeHelpers.arrayEntryOrNil(array,nil,0);
                values[5]=RuntimeHelpers.arrayEntryOrNil(array,nil,1);
                values[6]=RuntimeHelpers.arrayEntryOrNil(array,nil,2);
                setPosition(context,96);
                // The date is built under its own rescue, so a malformed date marks the license
                // invalid instead of raising out of the block.
                rescue_2$RUBY$__rescue___10(context,self,lineArg);
                setPosition(context,103);
                // The license fails when @expiration_date falls strictly before Date.today; a date
                // equal to today still passes.
                if(getCallSite(62).call(context,self,RuntimeHelpers.getInstanceVariable(self,runtime,"@expiration_date"),getCallSite(63).call(context,self,getConstant(context,"Date",33))).isTrue()){
                setPosition(context,104);
                DynamicScope nextCapturedScope;
                RubyBoolean rb2;
                nextCapturedScope=locals.getNextCapturedScope();
                rb2=runtime.getFalse();
                context.pollThreadEvents();
                nextCapturedScope.setValueOneDepthZero(rb2);
                setPosition(context,105);
                // The expiry message formats the date with "%B %d, %Y", full month name, day and
                // four-digit year.
                result=locals.getNextCapturedScope().setValueTwoDepthZero(runtime.newString().append(runtime.newStringShared(getByteList(18))).append(getCallSite(64).call(context,self,RuntimeHelpers.getInstanceVariable(self,runtime, "@expiration_date"),runtime.newStringShared(getByteList(19))).asString()));}
                else
                result=nil;}
                else
                result=nil;}}}}
            return result;
        }catch(JumpException.RedoJump fje){continue;}}}
        

    public IRubyObject rescue_2$RUBY$__rescue___10(ThreadContext context,IRubyObject self,IRubyObject lineArg){final Ruby runtime;
    final IRubyObject nil;
    nil=(runtime=context.getRuntime()).getNil();
    DynamicScope currentScope;
    // values points at the block's own scope, where year, month and day sit in slots 4 to 6.
    final IRubyObject[]values=(currentScope=context.getCurrentScope()).getValues();
    final IRubyObject lastException;
    lastException=RuntimeHelpers.getErrorInfo(runtime);
    while(true){
        IRubyObject rubyResult;
        try{setPosition(context,97);
            // Calls Date.new(year.to_i, month.to_i, day.to_i); nil.to_i is 0, so a missing month
            // or day yields an impossible date and raises ArgumentError.
            rubyResult=RuntimeHelpers.setInstanceVariable(getCallSite(58).call(context,self,getConstant(context,"Date",31),getCallSite(59).call(context,self,values[4]),getCallSite(60).call(context,self,values[5]),getCallSite(61).call(context,self,values[6])),self,"@expiration_date");}catch(JumpException.FlowControlException x){RuntimeHelpers.setErrorInfo(runtime,lastException);
    throw x;}
    catch(Exception ex){try{setPosition(context,98);
        // Only ArgumentError is handled here; any other error propagates out of the block and out
        // of validate_license.
        if(RuntimeHelpers.isJavaExceptionHandled(ex,RuntimeHelpers.constructObjectArray(getConstant(context,"ArgumentError",32)),runtime,context,self).isTrue()){
        RuntimeHelpers.storeExceptionInErrorInfo(ex,context);
        rubyResult=rescue_line_98_11(context,self,lineArg);
        RuntimeHelpers.clearErrorInfo(context);}
        else 
        throw ex;}
    catch(JumpException.RetryJump fje){continue;}
    catch(JumpException.FlowControlException x){RuntimeHelpers.setErrorInfo(runtime,lastException);
    throw x;}}
    RuntimeHelpers.setErrorInfo(runtime,lastException);
    return rubyResult;}
        }

    public IRubyObject rescue_line_98_11(ThreadContext context,IRubyObject self,IRubyObject lineArg){final Ruby runtime;
    final IRubyObject nil;
    nil=(runtime=context.getRuntime()).getNil();
    DynamicScope currentScope;
    (currentScope=context.getCurrentScope()).getValues()[7]=RuntimeHelpers.getGlobalVariable(runtime,"$!");
    setPosition(context,99);
    DynamicScope nextCapturedScope;
    RubyBoolean rb2;
    nextCapturedScope=currentScope.getNextCapturedScope();
    rb2=runtime.getFalse();
    context.pollThreadEvents();
    // A bad date marks validate_license's valid local false, the same effect as an expired or too
    // old license.
    nextCapturedScope.setValueOneDepthZero(rb2);
    setPosition(context,100);
    // The message matches the one for text that will not decrypt, so callers cannot tell a bad
    // date from a corrupt license.
    return currentScope.getNextCapturedScope().setValueTwoDepthZero(runtime.newStringShared(getByteList(11)));}private BlockBody getValidateLicenseBlockBody(ThreadContext context){BlockBody blockBody=this.validateLicenseBlockBody;
    if(blockBody==null)
    this.validateLicenseBlockBody=blockBody=RuntimeHelpers.createCompiledBlockBody(context,this,"block_0$RUBY$__block__",1,RuntimeHelpers.constructStringArray("line","license_version","app_version","expiration","year","month","day","e"),false,2,false);
    return blockBody;}public IRubyObject method__9$RUBY$validate_license(ThreadContext context,IRubyObject self,IRubyObject[]args,Block block){Arity.checkArgumentCount(context.getRuntime(),args,1,1);
    return method__9$RUBY$validate_license(context,self,args[0],block);}@JRubyMethod(name="valid_license_text?",frame=true,required=1,optional=0,rest = false)public IRubyObject method__12$RUBY$valid_license_text_p_(ThreadContext context,IRubyObject self,IRubyObject textArg,Block block){final Ruby runtime;
    final IRubyObject nil;
    nil=(runtime=context.getRuntime()).getNil();
    final IRubyObject text;
    text=textArg;
    setPosition(context,114);
    // Calls validate_license and keeps only .first, the boolean, dropping the message.
    return getCallSite(66).call(context,self,getCallSite(67).call(context,self,self,text));}public IRubyObject method__12$RUBY$valid_license_text_p_(ThreadContext context,IRubyObject self,IRubyObject[]args,Block block){Arity.checkArgumentCount(context.getRuntime(),args,1,1);
    return method__12$RUBY$valid_license_text_p_(context,self,args[0],block);}@JRubyMethod(name="generate_signed_text",frame=true,required=1,optional=0,rest = false)public IRubyObject method__13$RUBY$generate_signed_text(ThreadContext context,IRubyObject self,IRubyObject dataArg,Block block){final Ruby runtime;
    final IRubyObject nil;
    nil=(runtime=context.getRuntime()).getNil();
    IRubyObject encrypted_data=nil;
    IRubyObject encoded_data=nil;
    IRubyObject data=nil;
    data=dataArg;
    setPosition(context,118);
    // private_encrypt needs @private_key from private_key_path=; before that the receiver is nil
    // and the call raises NoMethodError.
    encrypted_data=getCallSite(68).call(context,self,RuntimeHelpers.getInstanceVariable(self,runtime,"@private_key"),data);
    setPosition(context,119);
    // Base64.encode64 turns the binary ciphertext into text; decrypt_text undoes it with decode64
    // and then public_decrypt.
    encoded_data=getCallSite(69).call(context,self,getConstant(context,"Base64",35),encrypted_data);
    return encoded_data;}public IRubyObject method__13$RUBY$generate_signed_text(ThreadContext context,IRubyObject self,IRubyObject[]args,Block block){Arity.checkArgumentCount(context.getRuntime(),args,1,1);
    return method__13$RUBY$generate_signed_text(context,self,args[0],block);}@JRubyMethod(name="make_key",frame=true,required=1,optional=1,rest = false)public IRubyObject method__14$RUBY$make_key(ThreadContext context,IRubyObject self,IRubyObject[]args,Block block){final Ruby runtime;
    final IRubyObject nil;
    nil=(runtime=context.getRuntime()).getNil();
    IRubyObject expires=nil;
    IRubyObject key=nil;
    IRubyObject user_details=nil;
    if(args.length<1||args.length>2)
    Arity.checkArgumentCount(runtime,args,1,2);
    user_details=args[0];
    if(args.length>1)
    expires=args[1];
    else{
    RubyBoolean rb2=runtime.getFalse();
    context.pollThreadEvents();
    // A missing second argument defaults expires to false, which leaves the Expiration line out of
    // the key.
    expires=rb2;}
    setPosition(context,123);
    // The key is the signed and Base64-encoded form of the data_string text.
    key=getCallSite(70).call(context,self,self,getCallSite(71).call(context,self,self,user_details,expires));
    setPosition(context,124);
    // Logs the finished key at debug level after a "Have key :" line.
    getCallSite(72).call(context,self,getConstant(context,"LOGGER",36),runtime.newString().append(runtime.newStringShared(getByteList(22))).append(key.asString()));
    setPosition(context,125);
    return key;}@JRubyMethod(name="data_string",frame=true,required=1,optional=1,rest = false)public IRubyObject method__15$RUBY$data_string(ThreadContext context,IRubyObject self,IRubyObject[]args,Block block){final Ruby runtime;
    final IRubyObject nil;
    nil=(runtime=context.getRuntime()).getNil();
    IRubyObject expires=nil;
    RubyString s;
    IRubyObject user_details=nil;
    if(args.length<1||args.length>2)
    Arity.checkArgumentCount(runtime,args,1,2);
    user_details=args[0];
    if(args.length>1)
    expires=args[1];
    else{
    IRubyObject rb2=runtime.getFalse();
    context.pollThreadEvents();
    expires=rb2;}
    setPosition(context,129);
    // Reads user_details with [] and symbol keys, so a Hash with :full_name, :company,
    // :license_version, :email and optionally :expiration_date fits; missing keys print as empty
    // text through to_s.
    s=runtime.newString().append(runtime.newStringShared(getByteList(23))).append(getCallSite(73).call(context,self,user_details,getSymbol(runtime,2,"full_name")).asString()).append(runtime.newStringShared(getByteList(24)));
    setPosition(context,130);
    s=s.append(getCallSite(74).call(context,self,user_details,getSymbol(runtime,3,"company")).asString()).append(runtime.newStringShared(getByteList(25)));
    setPosition(context,131);
    // The text this builds looks like "Name: A\nCompany: B\nLicense Version: 3  \nEmail: C", with
    // the line prefixes that the validation block matches and license_to_hash parses.
    s=s.append(getCallSite(75).call(context,self,user_details,getSymbol(runtime,4,"license_version")).asString()).append(runtime.newStringShared(getByteList(26)));
    setPosition(context,132);
    s=s.append(getCallSite(76).call(context,self,user_details,getSymbol(runtime,5,"email")).asString());
    setPosition(context,134);
    if(expires.isTrue())
    getCallSite(77).call(context,self,s,runtime.newString().append(runtime.newStringShared(getByteList(27))).append(getCallSite(78).call(context,self,user_details,getSymbol(runtime,6,"expiration_date")).asString()));
    setPosition(context,135);
    return s;}@JRubyMethod(name="license_to_hash",frame=true,required=1,optional=0,rest = false)public IRubyObject method__16$RUBY$license_to_hash(ThreadContext context,IRubyObject self,IRubyObject textArg,Block block){final Ruby runtime;
    final IRubyObject nil;
    nil=(runtime=context.getRuntime()).getNil();
    DynamicScope locals;
    Arrays.fill((locals=context.getCurrentScope()).getValues(),nil);
    // Scope slots hold text, plain_text and h; the block writes into h through its captured scope.
    locals.setValueZeroDepthZero(textArg);
    setPosition(context,141);
    // A nil from decrypt_text reaches split on the next line as nil, which raises NoMethodError
    // instead of returning an empty hash.
    locals.setValueOneDepthZero(getCallSite(80).call(context,self,self,locals.getValueZeroDepthZeroOrNil(nil)));
    setPosition(context,142);
    locals.setValueTwoDepthZero(RubyHash.newHash(runtime));
    setPosition(context,143);
    // Splits on newlines, and each line's block stores one entry in h.
    getCallSite(81).callIter(context,self,getCallSite(82).call(context,self,locals.getValueOneDepthZeroOrNil(nil),runtime.newStringShared(getByteList(12))),RuntimeHelpers.createBlock(context,self,getLicenseToHashBlockBody(context)));
    setPosition(context,151);
    // Returns the filled hash, or an empty one when every line was blank.
    return locals.getValueTwoDepthZeroOrNil(nil);}
    // Stores one "Key: value" line in the hash, keyed by the downcased key with spaces turned into underscores
    public IRubyObject block_1$RUBY$__block__(ThreadContext context,IRubyObject self,IRubyObject lineArg){final Ruby runtime;
    final IRubyObject nil;
    nil=(runtime=context.getRuntime()).getNil();
    final DynamicScope currentScope;
    currentScope=context.getCurrentScope();
    IRubyObject v=nil;
    IRubyObject k=nil;
    IRubyObject key=nil;
    IRubyObject line;
    line=lineArg;
    while(true){
        try{setPosition(context,144);
            // strip! edits the line in place, so the emptiness test that follows sees the trimmed
            // text.
            getCallSite(83).call(context,self,line);
            setPosition(context,145);
            // A blank line ends this iteration early through a next jump and adds nothing.
            if(getCallSite(84).call(context,self,line).isTrue()){
            context.pollThreadEvents();
            context.pollThreadEvents();
            RuntimeHelpers.nextJump(nil);}
            setPosition(context,146);
            RubyArray array;
            // split(":", 2) keeps everything after the first colon in v, so values with colons
            // stay whole; a line with no colon gives v nil.
            array=RuntimeHelpers.ensureMultipleAssignableRubyArray(RuntimeHelpers.aryToAry(getCallSite(85).call(context,self,line,runtime.newStringShared(getByteList(13)),RubyFixnum.two(runtime))),runtime,true);
            k=RuntimeHelpers.arrayEntryOrNil(array,nil,0);
            v=RuntimeHelpers.arrayEntryOrNil(array,nil,1);
            setPosition(context,147);
            key=getCallSite(86).call(context,self,k);
            setPosition(context,148);
            // After downcase, gsub! replaces spaces with "_" in place, so "License Version"
            // becomes "license_version".
            getCallSite(87).call(context,self,key,runtime.newStringShared(getByteList(28)),runtime.newStringShared(getByteList(29)));
            setPosition(context,149);
            IRubyObject valueTwoDepthZeroOrNil;
            // Stores h[key.intern] = v.to_s.strip, so keys are symbols and a missing value becomes
            // ""; a repeated key keeps the last line's value. The self test picks which of the two
            // "[]=" call sites dispatches the assignment.
            return RuntimeHelpers.doAttrAsgn(valueTwoDepthZeroOrNil=currentScope.getNextCapturedScope().getValueTwoDepthZeroOrNil(nil),valueTwoDepthZeroOrNil!=self?getCallSite(88):getCallSite(89),getCallSite(90).call(context,self,key),getCallSite(91).call(context,self,getCallSite(92).call(context,self,v)),context,self);
        }catch(JumpException.RedoJump fje){continue;}}
        }

    private BlockBody getLicenseToHashBlockBody(ThreadContext context){BlockBody blockBody=this.licenseToHashBlockBody;
    if(blockBody==null)
    this.licenseToHashBlockBody=blockBody=RuntimeHelpers.createCompiledBlockBody(context,this,"block_1$RUBY$__block__",1,RuntimeHelpers.constructStringArray("line","k","v","key"),false,2,true);
    return blockBody;}public IRubyObject method__16$RUBY$license_to_hash(ThreadContext context,IRubyObject self,IRubyObject[]args,Block block){Arity.checkArgumentCount(context.getRuntime(),args,1,1);
    return method__16$RUBY$license_to_hash(context,self,args[0],block);}@JRubyMethod(name="decrypt_text",frame=true,required=1,optional=0,rest = false)public IRubyObject method__17$RUBY$decrypt_text(ThreadContext context,IRubyObject self,IRubyObject textArg,Block block){final Ruby runtime;
    final IRubyObject nil;
    nil=(runtime=context.getRuntime()).getNil();
    DynamicScope currentScope;
    Arrays.fill((currentScope=context.getCurrentScope()).getValues(),nil);
    // The text goes into scope slot 0, where the rescue helper reads it.
    currentScope.setValueZeroDepthZero(textArg);
    setPosition(context,155);
    return rescue_3$RUBY$__rescue___18(context,self,textArg,block);}public IRubyObject rescue_3$RUBY$__rescue___18(ThreadContext context,IRubyObject self,IRubyObject textArg,Block block){final Ruby runtime;
    final IRubyObject nil;
    nil=(runtime=context.getRuntime()).getNil();
    DynamicScope currentScope;
    (currentScope=context.getCurrentScope()).getValues();
    final IRubyObject lastException;
    lastException=RuntimeHelpers.getErrorInfo(runtime);
    while(true){
        IRubyObject rubyResult;
        try{setPosition(context,156);
            // decode64 output is kept in slot 1, the local decoded_data.
            currentScope.setValueOneDepthZero(getCallSite(93).call(context,self,getConstant(context,"Base64",37),currentScope.getValueZeroDepthZeroOrNil(nil)));
            setPosition(context,157);
            // The result of public_decrypt with @public_key becomes the method's value when no
            // exception occurs.
            rubyResult=getCallSite(94).call(context,self,RuntimeHelpers.getInstanceVariable(self,runtime,"@public_key"),currentScope.getValueOneDepthZeroOrNil(nil));
        }catch(JumpException.FlowControlException x){RuntimeHelpers.setErrorInfo(runtime,lastException);
            throw x;}
        catch(Exception ex){try{setPosition(context,158);
            // A Java javax.crypto BadPaddingException, raised for text not signed with the
            // matching private key, is handled by logging it and returning nil.
            if(RuntimeHelpers.isJavaExceptionHandled(ex,RuntimeHelpers.constructObjectArray(RuntimeHelpers.checkIsModule(RuntimeHelpers.checkIsModule(getConstant(context,"Java",38)) instanceof RubyModule?((RubyModule)getConstant(context,"Java",39)).fastGetConstantFrom("JavaxCrypto"):getCallSite(95).call(context,self,getConstant(context,"Java",40))) instanceof RubyModule?((RubyModule)(RuntimeHelpers.checkIsModule(getConstant(context,"Java",41)) instanceof RubyModule?((RubyModule)getConstant(context,"Java",42)).fastGetConstantFrom("JavaxCrypto"):getCallSite(96).call(context,self,getConstant(context,"Java",43)))).fastGetConstantFrom("BadPaddingException"):getCallSite(97).call(context,self,RuntimeHelpers.checkIsModule(getConstant(context,"Java",44)) instanceof RubyModule?((RubyModule)getConstant(context,"Java",45)).fastGetConstantFrom("JavaxCrypto"):getCallSite(98).call(context,self,getConstant(context,"Java",46)))),runtime,context,self).isTrue())
            {RuntimeHelpers.storeExceptionInErrorInfo(ex,context);
            rubyResult=rescue_line_158_19(context,self,textArg,block);
            RuntimeHelpers.clearErrorInfo(context);}
            else{setPosition(context,161);
                // A Java ArrayIndexOutOfBoundsException is handled the same way; any other
                // exception is rethrown to the caller.
                if(RuntimeHelpers.isJavaExceptionHandled(ex,RuntimeHelpers.constructObjectArray(RuntimeHelpers.checkIsModule(RuntimeHelpers.checkIsModule(getConstant(context,"Java",48)) instanceof RubyModule?((RubyModule)getConstant(context,"Java",49)).fastGetConstantFrom("JavaLang"):getCallSite(100).call(context,self,getConstant(context,"Java",50))) instanceof RubyModule?((RubyModule)(RuntimeHelpers.checkIsModule(getConstant(context,"Java",51)) instanceof RubyModule?((RubyModule)getConstant(context,"Java",52)).fastGetConstantFrom("JavaLang"):getCallSite(101).call(context,self,getConstant(context,"Java",53)))).fastGetConstantFrom("ArrayIndexOutOfBoundsException"):getCallSite(102).call(context,self,RuntimeHelpers.checkIsModule(getConstant(context,"Java",54)) instanceof RubyModule?((RubyModule)getConstant(context,"Java",55)).fastGetConstantFrom("JavaLang"):getCallSite(103).call(context,self,getConstant(context,"Java",56)))),runtime,context,self).isTrue())
                {RuntimeHelpers.storeExceptionInErrorInfo(ex,context);
                rubyResult=rescue_line_161_20(context,self,textArg,block);
                RuntimeHelpers.clearErrorInfo(context);}
                else 
                throw ex;}}
        catch(JumpException.RetryJump fje){continue;}
        catch(JumpException.FlowControlException x){RuntimeHelpers.setErrorInfo(runtime,lastException);
            throw x;}}
        RuntimeHelpers.setErrorInfo(runtime,lastException);
        return rubyResult;}
        }

    public IRubyObject rescue_line_158_19(ThreadContext context,IRubyObject self,IRubyObject textArg,Block block){final Ruby runtime;
    final IRubyObject nil;
    nil=(runtime=context.getRuntime()).getNil();
    DynamicScope currentScope;
    (currentScope=context.getCurrentScope()).getValues();
    // Slot 2 is the local e; the exception object is logged at info level.
    currentScope.setValueTwoDepthZero(RuntimeHelpers.getGlobalVariable(runtime,"$!"));
    setPosition(context,159);
    getCallSite(99).call(context,self,getConstant(context,"LOGGER",47),currentScope.getValueTwoDepthZeroOrNil(nil));
    setPosition(context,160);
    context.pollThreadEvents();
    // Returns nil, which validate_license reports as an invalid or corrupt license.
    return nil;}public IRubyObject rescue_line_161_20(ThreadContext context,IRubyObject self,IRubyObject textArg,Block block){final Ruby runtime;
    final IRubyObject nil;
    nil=(runtime=context.getRuntime()).getNil();
    DynamicScope currentScope;
    (currentScope=context.getCurrentScope()).getValues();
    currentScope.setValueTwoDepthZero(RuntimeHelpers.getGlobalVariable(runtime,"$!"));
    setPosition(context,162);
    getCallSite(104).call(context,self,getConstant(context,"LOGGER",57),currentScope.getValueTwoDepthZeroOrNil(nil));
    setPosition(context,163);
    context.pollThreadEvents();
    return nil;}public IRubyObject method__17$RUBY$decrypt_text(ThreadContext context,IRubyObject self,IRubyObject[]args,Block block){Arity.checkArgumentCount(context.getRuntime(),args,1,1);
    return method__17$RUBY$decrypt_text(context,self,args[0],block);}public IRubyObject class_0$RUBY$LicenseManager(ThreadContext context,IRubyObject self,IRubyObject[]args,Block block){Arity.checkArgumentCount(context.getRuntime(),args,0,0);
    return class_0$RUBY$LicenseManager(context,self,block);}public IRubyObject __file__(ThreadContext context,IRubyObject self,IRubyObject[]args,Block block){Arity.checkArgumentCount(context.getRuntime(),args,0,0);
    // preLoad and postLoad wrap the whole file body, and the finally clause runs postLoad even
    // when loading raises.
    return __file__(context,self,block);}public IRubyObject load(ThreadContext context,IRubyObject self,IRubyObject[]args,Block block){try{RuntimeHelpers.preLoad(context,new String[0]);
    final IRubyObject rb=__file__(context,self,args,block);
    // Runs the script on its own: builds a runtime whose ARGV holds the Java arguments and loads
    // the file against the runtime's top-level self.
    return rb;}finally{RuntimeHelpers.postLoad(context);}}public static void main(String[]args){final license_manager script;
    script=new license_manager();
    final RubyInstanceConfig config;
    (config=new RubyInstanceConfig()).setArgv(args);
    final Ruby runtime;
    final ThreadContext context;
    // rethrow$ throws any Throwable past the compiler's checked-exception rules by an unchecked
    // generic cast; getByteList indexes the literal table without bounds checks beyond Java's own.
    script.load(context=(runtime=Ruby.newInstance(config)).getCurrentContext(),runtime.getTopSelf(),IRubyObject.NULL_ARRAY,Block.NULL_BLOCK);}private static <T extends Throwable>RuntimeException rethrow$(final Throwable t)throws T{throw(T)t;}private static final ByteList getByteList(final int i){return license_manager.byteLists[i];}
    
    
    
    
    
    static{
        // Slots 0 to 3 name the required libraries, 4 holds the PEM key, 12, 13, 14 and 17 are the
        // line, field, version and date separators, and 23 to 27 are the field prefixes
        // data_string writes.
        byteLists[9] = ByteList.create("Valid license key");
        byteLists[5] = ByteList.create("Cannot check for epiration date without license text.");
        byteLists[8] = ByteList.create("Error loading or decrypting license file");
        byteLists[29] = ByteList.create("_");
        byteLists[22] = ByteList.create("Have key :\n");
        byteLists[25] = ByteList.create("\nLicense Version: ");
        byteLists[4] = ByteList.create("-----BEGIN RSA PUBLIC KEY-----\nMIIBCgKCAQEA0efT8Ku60n/ZgdjzSYjiZec2mD7l+L7YuNMbQB+4MpdZz1evQwQ6\nD37K5Fa37h9cgva/YQo3CGGEzCMAMm0+8MZAhSE36MIyi3dOAtsSnvXkUGvulYv1\nXt0yYJVVhlshXPR3wfRyORIlyp9aSt+npYPLHWVcbO7VXrulfydIg+Cwa6U2PiNy\nJiJnQuOqXkPmrd3GmdlngOKhqspIeIk9P7A5rmPdirPLUNUAjXVGw071qUNZei/C\nGUzcFK3hCbcf17lM8oXi3SrHfz2wTacC9OCZAqRDp8e9avgn3z7FyZJBe9ybGVXl\nU4wk+t0gM+hXo9BQNDyp0ptG5+ZWIPKVuwIDAQAB\n-----END RSA PUBLIC KEY-----\n");
        byteLists[3] = ByteList.create("date");
        byteLists[15] = ByteList.create("This license key is valid for version ");
        byteLists[26] = ByteList.create("  \nEmail: ");
        byteLists[28] = ByteList.create(" ");
        byteLists[20] = ByteList.create("License is invalid, message: '");
        byteLists[16] = ByteList.create(" of JotBot, current version is ");
        byteLists[6] = ByteList.create("Loading license key file: ");
        byteLists[1] = ByteList.create("openssl");
        // The strftime pattern used in the expiry message, month name, two-digit day and
        // four-digit year.
        byteLists[19] = ByteList.create("%B %d, %Y");
        byteLists[13] = ByteList.create(":");
        byteLists[0] = ByteList.create("singleton");
        byteLists[11] = ByteList.create("License is invalid or corrupt");
        byteLists[18] = ByteList.create("License key expired on ");
        byteLists[21] = ByteList.create("'");
        byteLists[27] = ByteList.create("\nExpiration: ");
        byteLists[17] = ByteList.create("-");
        byteLists[7] = ByteList.create("Decrypting license key file");
        byteLists[24] = ByteList.create("\nCompany: ");
        byteLists[2] = ByteList.create("base64");
        byteLists[14] = ByteList.create(".");
        byteLists[12] = ByteList.create("\n");
        byteLists[10] = ByteList.create("Validating license: ");
        // The "Name: " prefix starts every data_string text; the validation block accepts such a
        // line without checking it.
        byteLists[23] = ByteList.create("Name: ");
    }
}
