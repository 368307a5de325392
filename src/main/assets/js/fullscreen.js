// The fullscreen helper's page script: a button after each of the page's videos shows it in full
// screen, through the app's FullscreenHelper bridge (its label, the host's switch and the click).
(function () {
  var bridge = window.FullscreenHelper;
  var host = location.host;
  if (!bridge) return;
  function addButtons() {
    try {
      if (!bridge.isEnabled(host)) return;
      document.querySelectorAll('video').forEach(function (video) {
        if (video.__zeusFullscreen) return;
        video.__zeusFullscreen = true;
        var button = document.createElement('button');
        button.textContent = bridge.getFullscreenText();
        button.addEventListener('click', function () {
          bridge.fullscreenClick(host);
          video.requestFullscreen();
        });
        video.parentNode.insertBefore(button, video.nextSibling);
      });
    } catch (e) {
      bridge.log(host, 'error', String(e));
    }
  }
  if (document.readyState === 'loading') document.addEventListener('DOMContentLoaded', addButtons);
  else addButtons();
})();
