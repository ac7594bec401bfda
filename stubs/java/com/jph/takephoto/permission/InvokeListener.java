// Stand-in for TakePhoto (com.jph.takephoto), not served by any registry: asked before each
// TakePhoto call; answering WAIT holds the call back.
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
