// The text-field bridge's page script: tells the app's TextFieldBridge when a text field of the
// page gains or loses focus (its value, and whether it is a password) and when its text changes.
(function () {
  var bridge = window.TextFieldBridge;
  if (!bridge || window.__zeusTextFields) return;
  window.__zeusTextFields = true;
  function isTextField(el) {
    return el.tagName === 'TEXTAREA' || el.isContentEditable ||
      (el.tagName === 'INPUT' && /^(text|search|email|url|tel|password|number)$/.test(el.type));
  }
  function value(el) {
    return el.isContentEditable ? el.textContent : el.value;
  }
  function report(focused) {
    return function (e) {
      var el = e.target;
      if (isTextField(el)) bridge.onTextFieldFocused(focused, value(el), el.type === 'password');
    };
  }
  document.addEventListener('focus', report(true), true);
  document.addEventListener('blur', report(false), true);
  document.addEventListener('input', function (e) {
    if (isTextField(e.target)) bridge.onTextFieldValueChanged(value(e.target));
  }, true);
})();
