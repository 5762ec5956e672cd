// The page side of the XBrid bridge. window.XNative is the app's XWebView.Bridge.
(function () {
  var wellatro = window.wellatro = window.wellatro || {};
  var seq = 0;
  var waiting = {};

  // Calls the native service registered as name; done gets {code, msg, tips, seq, result}.
  wellatro.request = function (name, action, params, options, done) {
    seq += 1;
    var key = String(seq);
    if (done) {
      waiting[key] = done;
    }
    window.XNative.request(JSON.stringify({
      seq: key,
      name: name,
      params: { action: action, params: params || {}, options: options || {} }
    }));
  };

  wellatro.onXNativeCallBack = function (answer) {
    var done = waiting[answer.seq];
    delete waiting[answer.seq];
    if (done) {
      done(answer);
    }
  };

  // Page navigation: action is push, pop, popTo or popToRoot; push and popTo name a route.
  wellatro.navigate = function (action, name, params) {
    window.XNative.action(JSON.stringify({
      name: name || "",
      action: action,
      params: params || {},
      options: {}
    }));
  };

  // Native events arrive as DOM events of the same name, their body in detail.
  wellatro.onXNativeEvent = function (event) {
    document.dispatchEvent(new CustomEvent(event.name, { detail: event.body }));
  };
})();
