package com.norretia;

import anywheresoftware.b4a.BA;

/**
 * Class module: one HTTP download. httputils2service runs it and hands it back to the target
 * module's JobDone.
 */
public class httpjob {
public BA ba;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public byte[] _response = null;
public String  _initialize(BA _ba,String _name,Object _target) throws Exception{
ba = _ba;
_jobname = _name;
this._target = _target;
return "";
}
public String  _download(String _link) throws Exception{
httputils2service._submitjob(this,_link);
return "";
}
public String  _getstring() throws Exception{
return new String(_response,"UTF-8");
}
public String  _release() throws Exception{
_response = null;
return "";
}
}
