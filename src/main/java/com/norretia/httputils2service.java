package com.norretia;

import anywheresoftware.b4a.keywords.Common;

/**
 * Service module: runs each httpjob's GET off the main thread, then hands the finished job to its
 * target module's JobDone on the main thread.
 */
public class httputils2service {
public static java.util.concurrent.ExecutorService _workers = null;
public static String  _process_globals() throws Exception{
_workers = java.util.concurrent.Executors.newCachedThreadPool();
return "";
}
public static String  _submitjob(final httpjob _job,final String _link) throws Exception{
_workers.execute(() -> {
try {
java.net.HttpURLConnection _connection = (java.net.HttpURLConnection) new java.net.URL(_link).openConnection();
_connection.setConnectTimeout(30000);
_connection.setReadTimeout(30000);
// Only a 2xx answer succeeds; any other keeps its status line as the error message.
if (_connection.getResponseCode() / 100 == 2) { 
try (java.io.InputStream _in = _connection.getInputStream()) {
_job._response = _in.readAllBytes();
}
_job._success = true;
 }else {
_job._errormessage = _connection.getResponseCode()+" "+_connection.getResponseMessage();
 };
_connection.disconnect();
} catch (java.io.IOException _e) {
_job._errormessage = _e.toString();
}
Common.CallSubDelayed2(_job.ba,_job._target,"JobDone",_job);
});
return "";
}
}
